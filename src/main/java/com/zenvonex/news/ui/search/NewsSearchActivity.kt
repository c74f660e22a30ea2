/*
 * Runs the news search screen. Each edit of the search field requests notices for the trimmed text
 * and switches between the result list and the search-history list. The notice-list observer is
 * registered once, on the first edit, and highlights results with the latest text that
 * queryNotices stored. Tapping a result saves the field's text to history and then opens either
 * the system news detail screen or an order check. The order check's observer uses the order
 * number kept from that tap to pick one of two order detail routes. Tapping a history entry writes
 * it into the field, which starts a new search.
 */
package com.zenvonex.news.ui.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources4.IdRes
import app.resources4.LayoutRes
import app.resources4.StringIds
import toast.ToastUtil
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.HistoryUtils
import com.zenvonex.libcommon.util.EmoticonFilter as InputFilterUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.news.data.entity.Records
import com.zenvonex.news.ui.NewsViewModel
import com.zenvonex.news.ui.systemnewlist.syatemnewsdetails.SystemNewsDetailsActivity
import com.alibaba.android.arouter.launcher.ARouter as ComponentInjector
import java.util.ArrayList

/**
 * 搜索页面
 */
class NewsSearchActivity : BaseActivity<NewsViewModel, ViewDataBinding>() {
    /**
     * Created lazily and kept as one instance. getSearchListAdapter returns it, so the
     * RecyclerView, the click listener and the observer all work on the same adapter.
     */
    private val listAdapter by lazy {
        NewsSearchListAdapter()
    }
    private var recordAdapter: NewsSearchRecordAdapter? = null
    /**
     * Filled by a tap on an order result before getOrderNoticeCheck is called. The
     * orderNoticeCheck observer reads element 0, so it relies on that tap having run first.
     */
    private var orderNoParts: List<String> = ArrayList()
    /**
     * Read from the "tagIdSearch" extra, defaulting to 0, and passed on to the detail screen as
     * "tagIdDetail".
     */
    private var tagId = 0
    /**
     * The latest trimmed input. The noticeList observer passes it to the adapter for highlighting.
     */
    private var searchContent = ""
    /**
     * Guards queryNotices so the noticeList observer is registered only once, however many edits
     * follow.
     */
    private var noticeObserved = false

    override fun layoutId(): Int {
        return LayoutRes.activity_news_search
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(StringIds.news_search_title)
        setToolBar(title, true)
        tagId = intent.getIntExtra("tagIdSearch", 0)
        InputFilterUtil.noEmoticonsInputSpace(findViewById<EditText>(IdRes.etSearchNews), 1000)

        val rvSearch = findViewById<RecyclerView>(IdRes.rvSearch)
        getSearchListAdapter()
        rvSearch.layoutManager = LinearLayoutManager(this@NewsSearchActivity)
        rvSearch.adapter = getSearchListAdapter()

        recordAdapter = NewsSearchRecordAdapter()
        val rvSearchRecord = findViewById<RecyclerView>(IdRes.rvSearchRecord)
        rvSearchRecord.layoutManager = LinearLayoutManager(this@NewsSearchActivity)

        // This must run after recordAdapter is created, because loadSearchHistory calls
        // recordAdapter!! when any history exists.
        loadSearchHistory()

        rvSearchRecord.adapter = recordAdapter

        findViewById<EditText>(IdRes.etSearchNews).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // An empty field hides the results and lets loadSearchHistory choose between the
            // history list and the empty message. Any other text hides the history. The query is
            // sent in both cases, even with an empty string, and the observer handles the
            // empty-field case.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.GONE
                    loadSearchHistory()
                } else {
                    findViewById<TextView>(IdRes.tvRecentSearch).visibility = View.GONE
                    findViewById<RecyclerView>(IdRes.rvSearchRecord).visibility = View.GONE
                }
                viewModel.getNewsNoticeList(1, s.toString().trim(), "")
                queryNotices(s.toString().trim())
            }

        })

        // When isReadable is 0, a toast is chosen by state, 0 or otherwise, and the red dot is
        // hidden. When it is 1, the screen navigates. Any other value does nothing. If the current
        // account created the order and is not its last handler, the route is
        // WorkOrderDetailActivity. Otherwise it is HandleOrderDetailActivity. Both routes receive
        // orderNoParts[0] and the state.
        observe(this, viewModel.orderNoticeCheck) {
            when (it.isReadable) {
                0 -> {
                    if (it.state == 0) {
                        ToastUtil.showBgResourceMsgColor(getString(StringIds.news_repeal_tips))
                    } else {
                        ToastUtil.showBgResourceMsgColor(getString(StringIds.news_transfer_tips))
                    }
                    val newSystemRedDot = findViewById<ImageView>(IdRes.newSystemRedDot)
                    newSystemRedDot.visibility = View.GONE
                }
                1 -> {
                    if (it.createUser == AccountManager.account?.id && it.createUser != it.lastHandler) {
                        ComponentInjector.getInstance()
                            .build("/ob/WorkOrderDetailActivity")
                            .withString(
                                "orderNo", orderNoParts[0]
                            ).withInt("state", it.state).navigation()
                    } else {
                        ComponentInjector.getInstance()
                            .build("/ob/HandleOrderDetailActivity")
                            .withString(
                                "orderNo", orderNoParts[0]
                            ).withInt("state", it.state).navigation()
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun setListener() {
        getSearchListAdapter().setOnItemClickListener { _, _, position ->
            val records = getSearchListAdapter().data[position] as Records
            // The title must be non-null because of the !!. For titles containing the order-news
            // string, detail is split on "$" and the first part is the order number, so "A12$text"
            // leads to getOrderNoticeCheck("A12", id).
            if (records.title!!.contains(getString(StringIds.order_news))) {
                orderNoParts = records.detail!!.split("$")
                viewModel.getOrderNoticeCheck(
                    orderNoParts[0],
                    records.id.toString()
                )
            } else {
                val intent = Intent(
                    this@NewsSearchActivity,
                    SystemNewsDetailsActivity::class.java
                )
                // Any other result opens the detail screen with newsType 2, the record id as a
                // string and the tag id from this screen.
                intent.putExtra("newsType", 2)
                intent.putExtra(
                    "news_id",
                    (getSearchListAdapter().data[position] as Records?)?.id.toString()
                )
                intent.putExtra("tagIdDetail", tagId)
                startActivity(intent)
            }
            // Saves history after either branch, using the field's current text rather than the
            // record's text.
            HistoryUtils.saveNewsSearchHistory(
                this@NewsSearchActivity,
                findViewById<EditText>(IdRes.etSearchNews).text.toString().trim()
            )
        }

        // The history click listener is only attached if recordAdapter already exists when
        // setListener runs.
        if (recordAdapter == null) return
        recordAdapter!!.setOnItemClickListener { _, _, position ->
            val s = recordAdapter!!.data[position] as String
            // setText fires afterTextChanged, so choosing a history entry also runs the search.
            // The cursor is then placed at the end of the text.
            findViewById<EditText>(IdRes.etSearchNews).setText(s)
            findViewById<EditText>(IdRes.etSearchNews).setSelection(s.length)
        }
    }

    /**
     * 搜索
     */
    private fun queryNotices(inputContent: String) {
        // The text is stored on every call, before the guard, so the single observer always
        // highlights the latest input.
        searchContent = inputContent
        if (noticeObserved) return
        noticeObserved = true
        // An empty or null records list shows the shared empty layout with the no-results message.
        // Results that arrive after the field has been cleared are dropped, and the list is
        // emptied. Otherwise the results are shown.
        observe(this, viewModel.noticeList) {
            if (it.records.isNullOrEmpty()) {
                findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.VISIBLE
                findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.GONE
                findViewById<TextView>(IdRes.tvSearchEmpty).text =
                    getString(StringIds.search_no_search_content)
                return@observe
            }
            //输入框已清空时不显示搜索结果
            if (findViewById<EditText>(IdRes.etSearchNews).text.trim().length == 0) {
                findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.GONE
                getSearchListAdapter().setNewData(ArrayList())
                return@observe
            }

            findViewById<RecyclerView>(IdRes.rvSearch).visibility = View.VISIBLE
            findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.GONE
            // The highlight text is set before the new data so that the rows bound by setNewData
            // use it.
            getSearchListAdapter().setInputTextColor(searchContent)
            getSearchListAdapter().setNewData(it.records)
            getSearchListAdapter().notifyDataSetChanged()
        }
    }

    /**
     * 获取搜索历史
     */
    private fun loadSearchHistory() {
        // No history shows the same empty layout used for no results, with its text switched to
        // the no-history message. Any history shows the header and the list.
        val historys = HistoryUtils.getNewsSearchHistory(this@NewsSearchActivity)
        if (historys.isEmpty()) {
            findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.VISIBLE
            findViewById<TextView>(IdRes.tvRecentSearch).visibility = View.GONE
            findViewById<RecyclerView>(IdRes.rvSearchRecord).visibility = View.GONE
            findViewById<TextView>(IdRes.tvSearchEmpty).text =
                getString(StringIds.search_no_search_history)
        } else {
            findViewById<LinearLayout>(IdRes.layoutSearchEmpty).visibility = View.GONE
            findViewById<TextView>(IdRes.tvRecentSearch).visibility = View.VISIBLE
            findViewById<RecyclerView>(IdRes.rvSearchRecord).visibility = View.VISIBLE
            recordAdapter!!.setNewData(historys)
        }
    }

    private fun getSearchListAdapter(): NewsSearchListAdapter {
        return listAdapter
    }
}
