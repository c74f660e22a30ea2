/*
 * Shows the Me screen: a list under an account header that opens the account safety route when
 * tapped. initView sets up the recycler, header and event subscription; lazyLoadData registers the
 * LiveData observer and fills the header from AccountManager. onResume asks MeViewModel to rebuild
 * the list, which reaches the adapter through that observer. A login event fills the header again,
 * and item clicks are dispatched on each item's type string.
 */
package com.zenvonex.my.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.image.transform.ImageLoader2 as ImageLoader
import app.resources3.DrawableRes
import app.resources3.IdRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import toast.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.fragment.BaseRefreshMoreFragment
import com.zenvonex.libcommon.util.StatusBarUtil
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.eventbus.MessageEvent
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.my.entity.MeListItemBean
import com.zenvonex.my.ui.setting.MeSettingActivity
import com.zenvonex.providerservice.router.service.ILoginService
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.fragment_me.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : BaseRefreshMoreFragment<MeViewModel, ViewDataBinding>() {

    @JvmField
    @Autowired
    var loginService: ILoginService?  = null

    /**
     * Page index sent to MeViewModel; onRefresh resets it to 0, and onLoadMore sends page + 1
     * without changing it.
     */
    private var page = 0

    /**
     * Header view inflated in initView; refreshUi finds its children through it, so while it is
     * null the header fill does nothing.
     */
    var inflate: View? = null

    private val adapter  by lazy { MeListAdapter() }

    override fun layoutId(): Int = LayoutIds.fragment_me

    override fun initView(savedInstanceState: Bundle?) {
        // Casts context to Activity, so the fragment must be attached to an Activity when this
        // runs.
        StatusBarUtil.setFragmentStatusBar(
            context as Activity,
            meTitleTv
        )

        //我的关闭下拉和上拉
        meSmartRefreshLayout.setEnableLoadMore(false)
        meSmartRefreshLayout.setEnableRefresh(false)

        // Paired with unregister in onDestroy; onEventReceived gets login events only while
        // registered.
        EventBusUtil.register(this)

        bindSwipeRecycler(
            meSmartRefreshLayout,
            meRecyclerView,
            adapter
        )

        // 创建header view header跟布局
        inflate = LayoutInflater.from(context).inflate(LayoutIds.layout_me_header, null, false)
        adapter.addHeaderView(inflate)
        if (adapter.getHeaderLayout() == null) adapter.addHeaderView(inflate)

        inflate?.findViewById<ConstraintLayout>(IdRes.meHeaderCl)?.setOnClickListener {
            ARouter.getInstance().build("/my/AccountSafetyActivity").navigation()
        }
    }

    override fun setListener() {

    }

    override fun initData() {

    }

    override fun lazyLoadData() {
        // Each LiveData value replaces the whole adapter list with its datas.
        observe(viewModel.meListBean) {
            adapter.setNewData(it.datas)
        }
        meSmartRefreshLayout.setEnableLoadMore(false)
        meSmartRefreshLayout.setEnableRefresh(false)
        refreshUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: MessageEvent.OnMessageLogin) {
        // Only the LOGIN_USER_INFO code fills the header again; MAIN thread mode keeps the view
        // updates on the main thread.
        if (MessageEvent.LOGIN_USER_INFO == event.code) refreshUi()
    }

    private fun refreshUi() {
        // The header is filled only while logged in; after logout the previous text and image stay
        // in place.
        if (context?.let { AccountManager.isLogin() }!!) {
            inflate?.findViewById<TextView>(IdRes.meHeaderNameTv)?.let {
                it.text = AccountManager.getAccount()?.fullName
            }
            inflate?.findViewById<TextView>(IdRes.meHeaderPositionTv)?.let {
                it.text = AccountManager.getAccount()?.profession
            }
            inflate?.findViewById<CircleImageView>(IdRes.meHeaderIv)?.let {
                Log.e("okhttp", "refreshUi-meFragment:: ${AccountManager.getAccount()?.headIcon}")
                ImageLoader.loadCircle(
                    it,
                    AccountManager.getAccount()?.headIcon,
                    DrawableRes.default_zenvonex_p9,
                    DrawableRes.default_zenvonex_p9
                )
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        // Reads the item from this fragment's adapter and casts it, so its data must hold
        // MeListItemBean items; for example "me_setting" from MeViewModel opens MeSettingActivity,
        // and a type with no branch does nothing.
        val tag = (this.adapter.data[position] as MeListItemBean).type
        when (tag) {
            "me_setting" ->  startActivity(Intent(context, MeSettingActivity::class.java))
            "me_collect" -> ToastUtil.showBgResourceMsgColor(getString(StringResources.collection))
            "me_procedure" -> ToastUtil.showBgResourceMsgColor(getString(StringResources.my_formation))
        }
    }

    override fun onRefresh() {
        page = 0
        viewModel.getMeListBean(page)
    }

    override fun onLoadMore() {
        viewModel.getMeListBean(page + 1)
    }

    /**
     * Rebuilds the list on every resume; LiveData keeps the latest value, so a list built before
     * lazyLoadData registers the observer is still delivered then.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMeListBean(page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
