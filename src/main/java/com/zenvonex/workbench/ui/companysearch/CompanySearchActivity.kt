/*
 * Lets the user pick a company name and hands it back to the calling screen. On start, initView
 * asks the view model for saved search records and responsible companies, and initData's observers
 * draw each list as its data arrives. Tapping the search text view runs a query, and its results
 * replace both of the starting sections. Whichever list is tapped, the chosen name goes back as
 * the "key_company_name" extra with RESULT_OK and the screen closes, so callers must read that
 * key.
 */
package com.zenvonex.workbench.ui.companysearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ext.observe
import kotlinx.android.synthetic.main.activity_company_search.*
import workbench.R

class CompanySearchActivity : BaseActivity<CompanySearchViewModel, ViewDataBinding>() {

    override fun initData() {
        // Each observer builds a new adapter every time its source emits, so a later emission
        // replaces the list rather than adding to it.
        observe(viewModel.topCompanySearchRecord) {
            showHistorySearch(it)
        }
        observe(viewModel.responsibleCompanyBean) {
            showAffiliatedCompanies(it)
        }
        observe(viewModel.companySearchBean) {
            showSearchResult(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.search), true)
        viewModel.fetchTopCompanySearchRecord()
        viewModel.getResponsibleCompany()
    }

    override fun layoutId(): Int = R.layout.activity_company_search
    override fun setListener() {
        tvCompanySearch.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvCompanySearch -> {
                // The check is on the untrimmed text, so input of only spaces passes and is sent
                // as an empty string after trim.
                if (etSearchCompany.text!!.isNotEmpty()) {
                    viewModel.getCompanySearch(etSearchCompany.text.toString().trim())
                }
            }
        }
    }

    /**
     * 展示历史搜索
     */
    private fun showHistorySearch(it: List<String>) {
        // Null or empty hides the whole history block; nothing here makes it visible again.
        if (it.isNullOrEmpty()) {
            llHistorySearch.visibility = View.GONE
        } else {
            // Wrapping rows, left-aligned, make short records flow like tags across the width
            // instead of one per line.
            val flexboxLayoutManager = FlexboxLayoutManager(this)
            flexboxLayoutManager.apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                alignItems = AlignItems.STRETCH
                justifyContent = JustifyContent.FLEX_START
            }
            val mAdapter = HistorySearchAdapter()
            rlHistorySearch.layoutManager = flexboxLayoutManager
            rlHistorySearch.adapter = mAdapter
            mAdapter.setNewData(it)
            // Same result contract as the other two lists: the tapped string is returned and the
            // screen finishes.
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val itemData: String = adapter.getItem(position) as String
                val intent = Intent()
                intent.putExtra("key_company_name", itemData)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


    /**
     * 展示企业信息
     */
    private fun showAffiliatedCompanies(it: List<String>) {
        if (it.isNullOrEmpty()) {
            llAffiliatedCompany.visibility = View.GONE
        } else {
            // No layout manager is set here, so the list depends on one set for
            // rvResponsibleCompany elsewhere.
            val mAdapter = ResponsibleCompanyAdapter()
            rvResponsibleCompany.adapter = mAdapter
            mAdapter.setNewData(it)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val itemData: String = adapter.getItem(position) as String
                val intent = Intent()
                intent.putExtra("key_company_name", itemData)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


    /**
     * 查询
     */
    private fun showSearchResult(it: List<String>) {
        // Showing results hides history and company sections for good; a later search keeps them
        // hidden.
        reSearchResult.visibility = View.VISIBLE
        llHistorySearch.visibility = View.GONE
        llAffiliatedCompany.visibility = View.GONE
        reSearchResult.layoutManager = LinearLayoutManager(this)
        val mAdapter = CompanySearchResultAdapter()
        reSearchResult.adapter = mAdapter
        mAdapter.setNewData(it)
        // The highlight uses the field's text when results arrive, which can differ from the query
        // that was sent.
        mAdapter.setInputTextColor(etSearchCompany.text.trim().toString())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData: String = adapter.getItem(position) as String
            val intent = Intent()
            intent.putExtra("key_company_name", itemData)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
