/*
 * Builds the workbench home screen: a banner, a four-column grid of the apps the user may open,
 * and two shortcut tiles. lazyLoadData wires the grid and the ViewModel observers, then refreshUi
 * asks for the banner and the app list. Each app list is split: the first "BI" entry only has its
 * address saved to preferences, and the rest plus three placeholder tiles fill the grid. Tapping
 * OA, BRM or fk stores the tapped item and its address, then requests an encrypted string. The
 * observer for that response reads those two fields back to open the page, so they must be set
 * before getEncrypted is called.
 */
package com.zenvonex.workbench.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appconfig.AppSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.ui.fragment.BaseRefreshMoreFragment
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.eventbus.MessageEvent
import com.zenvonex.libcommon.util.ext.dp2px
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.BannerBean
import com.zenvonex.workbench.data.entity.SecurityLevel
import com.zenvonex.workbench.data.entity.UserAuthAppListBean
import com.zenvonex.workbench.ui.order.WorkOrderSystemActivity
import com.stx.xhb.androidx.XBanner
import app.databinding.FragmentHomeBinding
import app.event.EventMessage
import app.image.transform.ImageLoader2
import kotlinx.android.synthetic.main.fragment_home.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter as ComponentInjector
import toast.ToastUtil

class HomeFragment : BaseRefreshMoreFragment<HomeViewModel, FragmentHomeBinding>(), View.OnClickListener {
    private var pageIndex = 0
    /**
     * Last tapped grid item. The encrypted-response observer reads its appId to decide which page
     * to open.
     */
    var userAuthAppListBean: UserAuthAppListBean? = null
    /**
     * Address of the last tapped app. It is set in onItemClick and opened once the encrypted
     * string arrives.
     */
    private var h5Address = ""

    var allNewsRecordList = arrayListOf<UserAuthAppListBean>()

    /**
     * Kept on the fragment instance, so it outlives a recreated view and limits the phone-record
     * update to once per instance.
     */
    private var firstLoad = true

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

    }

    /**
     * A null list returns at once and leaves the grid as it was. The "BI" test is written twice
     * with the same condition: debug builds match "BI" and others match "BI_app". If no entry
     * matches, the address stored earlier stays in preferences.
     */
    private fun updateAppList(appList: List<UserAuthAppListBean>?) {
        if (appList == null) {
            return
        }


        val arrayList: ArrayList<UserAuthAppListBean?> = arrayListOf()
        for (appTag: UserAuthAppListBean in appList) {
            if ((if (AppSettings.DEBUG_OPEN) "BI" else "BI_app") == appTag.appId) {
                arrayList.add(appTag)
            }
        }

        // Only the first matching entry's h5Address is saved, under file "staff_login" and key
        // "BI_Address".
        if (arrayList.isNotEmpty()) {
            arrayList.first()?.let {
                PreferenceHelper.putString(
                    activity!!,
                    "staff_login",
                    "BI_Address",
                    it.h5Address
                )
            }
        }

        // Keeps every entry that is not the BI one, in its original order.
        val nonBiApps: ArrayList<UserAuthAppListBean?> = arrayListOf()
        for (appTag: UserAuthAppListBean in appList) {
            if (!((if (AppSettings.DEBUG_OPEN) "BI" else "BI_app") == appTag.appId)) {
                nonBiApps.add(appTag)
            }
        }
        // Empties the previous list object, then points the field at the newly built list.
        allNewsRecordList.clear()
        allNewsRecordList = nonBiApps as ArrayList<UserAuthAppListBean>

        // 补充三个占位项
        for (i in 0 until 3) {
            // The third argument takes "0", "1" and "2" in turn. onItemClick answers items whose
            // appId is one of these with a not-opened toast. So with five non-BI apps the grid
            // shows eight tiles.
            val securityLevel = SecurityLevel("", -1, "")
            val square =
                UserAuthAppListBean(
                    "",
                    "",
                    "$i",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    securityLevel,
                    "",
                    ""
                )
            allNewsRecordList.add(square)
        }
        adapter.setNewData(allNewsRecordList)
    }

    override fun initData() {
    }

    private val adapter: HomeMinListAdapter by lazy {
        HomeMinListAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * An event with code 1 opens the login route. Any other code is ignored.
     */
    override fun handleEvent(msg: EventMessage) {
        if (msg.code == 1) {
            ComponentInjector.getInstance().build("/login/LoginActivity").navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        //banner不显示指示点
        if (workbenchHomeXBanner != null) {
            workbenchHomeXBanner.setPointsIsVisible(false)
        }
        //判断如果全新安装的app进入先请求用户信息
        if (PreferenceHelper.getInt(BaseApp.getInstance(), "user_normal", "newSaveUserId", 22) != 11) {
            viewModel.getUserInfo()
        }
        // 仅首次加载时触发
        if (firstLoad) {
            activity?.let {
                viewModel.getPhoneRecordUpdate(it)
            }
            firstLoad = false
        }

        observe(viewModel.mUserUserInfoDetailResponse) {
            AccountManager.saveLoginInfo(it)
            PreferenceHelper.putInt(BaseApp.getInstance(), "user_normal", "newSaveUserId", 11)
        }

        observe(viewModel.updatePhoneRecord) {

        }


    }

    /**
     * Registers for EventBus here. The matching unregister is in onDestroy. Pull-to-refresh and
     * load-more are both turned off, so refreshUi runs only from this method and from the login
     * event.
     */
    override fun lazyLoadData() {
        EventBusUtil.register(this)
        mSmartRefreshLayout.setEnableRefresh(false)
        mSmartRefreshLayout.setEnableLoadMore(false)
        bindSwipeRecycler(mSmartRefreshLayout, rv_home, adapter)
        rv_home.layoutManager = GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false)
        rv_home.adapter = adapter

        //触发banner
        observe(viewModel.userBannerResponse) {
            workbenchHomeXBanner.setBannerData(it)
        }
        //触发首页其他布局
        observe(viewModel.userAuthAppListResponse) {
            updateAppList(viewModel.userAuthAppListResponse.value)
        }
        //触发跳转oa界面
        observe(viewModel.mEncryptedDetailResponse) {
            AccountManager.saveEncryptedString(it.encryptedString)
            if (userAuthAppListBean?.appId == "OA") {
                X5WebHelper.openForeignX5(
                    activity,
                    h5Address,
                    getString(R.string.monthly_oa_text)
                )
            } else if (userAuthAppListBean?.appId == "OA") {
                X5WebHelper.openForeignX5(
                    activity,
                    h5Address,
                    getString(R.string.monthly_oa_text)
                )
            }
            if (userAuthAppListBean?.appId == "BRM") {
                X5WebHelper.openForeignX5(
                    activity,
                    h5Address,
                    getString(R.string.brm_title)
                )
            }
            if (userAuthAppListBean?.appId == "fk") {
                X5WebHelper.openForeignX5(activity, h5Address, "")
            }

        }

        //封装的banner
        initBanner()
        // The static header image is a local drawable and does not depend on the banner data.
        ImageLoader2.loadDrawable(
            ivHomeBanner,
            R.drawable.icon_home_banner,
            R.drawable.default_zenvonex_p9,
            R.drawable.default_zenvonex_p9,
            10
        )
        refreshUi()
    }

    private fun initBanner() {
        if (workbenchHomeXBanner == null) {
            return
        }
        workbenchHomeXBanner.setOnItemClickListener(XBanner.OnItemClickListener { banner, model, view, position -> })
        // Every page loads the same local drawable, whatever the model holds. The model must be a
        // BannerBean for the log cast to succeed.
        workbenchHomeXBanner.loadImage(XBanner.XBannerAdapter { banner, model, view, position ->
            L.e("HomeFragmentNew_loadBanner${(model as BannerBean).imagePath}")
            ImageLoader2.loadDrawable(
                view as ImageView,
                R.drawable.icon_home_banner,
                R.drawable.default_zenvonex_p9,
                R.drawable.default_zenvonex_p9,
                10
            )
        })
        // Before layout the banner width is still 0 (lazyLoadData runs on the first resume), so the
        // resize is queued to run after the view is measured.
        workbenchHomeXBanner.post {
            mHandler.sendEmptyMessage(1)
        }
    }

    override fun handleMsg(msg: Message) {
        if (msg.what == 1) {
            if (workbenchHomeXBanner == null) {
                return
            }
            val width = workbenchHomeXBanner.width
            // Height is (width − 32dp in px) × 150 / 343 in integer math. Example: width 700 px
            // with 32dp = 64 px gives 636 × 150 / 343 = 278 px.
            val params = LinearLayout.LayoutParams(width, (width - requireActivity().dp2px(32f)) * 150 / 343)
            workbenchHomeXBanner.layoutParams = params
        }
    }

    /**
     * The banner is always requested. The app list is requested only while a context is attached.
     */
    private fun refreshUi() {
        viewModel.getBanner()
        if (context != null) {
            viewModel.getHomeList()
            }
        }


    override fun setListener() {
        clWorkFile.setOnClickListener(this)
        clWorkOrder.setOnClickListener(this)
    }


    /**
     * Cloud files open through a router path, while the work-order screen is started directly by
     * class.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //点击进入云文件
            R.id.clWorkFile -> {
                ComponentInjector.getInstance().build("/cloudFile/FileListActivity").navigation()
            }
            //点击进入工单系统
            R.id.clWorkOrder -> {
                startActivity(Intent(activity, WorkOrderSystemActivity::class.java))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int) {
        // The same item is also read as this.adapter.data[position] below. Each branch copies its
        // h5Address before acting.
        userAuthAppListBean = adapter.getItem(position) as UserAuthAppListBean
            // 佣金系统
            if (this.adapter.data[position].appId == "commission" || this.adapter.data[position].appId == "commission") {
                h5Address = userAuthAppListBean!!.h5Address
                // Opens inside the app at once, with no encrypted-string step.
                X5WebHelper.openInsideX5(activity, h5Address, "")
            }

            // OA系统
            if (this.adapter.data[position].appId == "OA" || this.adapter.data[position].appId == "OA") {
                h5Address = userAuthAppListBean!!.h5Address
                // The page itself opens later, in the mEncryptedDetailResponse observer, using
                // h5Address set on the line above.
                viewModel.getEncrypted()
            }
            // BRM系统
            if (this.adapter.data[position].appId == "BRM") {
                h5Address = userAuthAppListBean!!.h5Address
                viewModel.getEncrypted()
            }
            if (this.adapter.data[position].appId == "fk") {
                h5Address = userAuthAppListBean!!.h5Address
                viewModel.getEncrypted()
            }
            // Placeholder tiles added by updateAppList.
            if (this.adapter.data[position].appId == "0" || this.adapter.data[position].appId == "1" || this.adapter.data[position].appId == "2") {
                ToastUtil.showCenter(getString(R.string.not_opened_wait))
            }
    }

    override fun onRefresh() {
        stopLoadMore()
        refreshUi()
    }

    override fun onLoadMore() {
        pageIndex = 0
        stopLoadMore()
    }




    /**
     * Called on the main thread. Only LOGIN_USER_INFO reloads the banner and app list. It arrives
     * only after lazyLoadData has registered the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: MessageEvent.OnMessageLogin) {
        when (event.code) {
            MessageEvent.LOGIN_USER_INFO -> {
                refreshUi()
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters when the fragment itself is destroyed, not when its view is, so events may
        // still arrive while no view exists.
        EventBusUtil.unregister(this)
    }
}
