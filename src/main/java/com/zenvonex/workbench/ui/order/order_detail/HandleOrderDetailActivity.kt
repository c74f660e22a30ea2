/*
 * Shows one work order across three pager tabs (detail, progress, info) and decides which action
 * buttons the current user gets for it. Each order detail the view model publishes is stored,
 * shown in the header and pushed to the tabs through the listener callbacks they register. The
 * reject flow first fetches quick replies, then opens a dialog whose spinner and text box gate the
 * submit button; a successful reject or revoke reloads the order. The order also reloads on resume
 * (unless suppressed by isPreviewPic), on event type 5 and on OK results from the transfer and
 * feedback screens. Attachment taps from the tabs reach setOnClickData and are routed by file type
 * to the downloader or a web viewer.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.storage.FileUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.workbench.R
import com.zenvonex.workbench.data.entity.QuickReplyBean
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean
import com.zenvonex.workbench.ui.feedbackjob.FeedBackResultActivity
import com.zenvonex.workbench.ui.order.WorkOrderFragmentPagerAdapter
import com.zenvonex.workbench.ui.order.WorkOrderViewModel
import com.zenvonex.workbench.ui.order.dispatchorder.DispatchOrderActivity
import com.zenvonex.workbench.ui.order.new_order.AppraiseDetailActivity
import com.zenvonex.workbench.ui.order.transfer_order.TransferJobActivity

import kotlinx.android.synthetic.main.activity_handle_order_detail1.*

import message.PageTypeBean

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.PermissionRequest

import toast.ToastUtil

@Route(path = "/ob/HandleOrderDetailActivity")
class HandleOrderDetailActivity : BaseActivity<WorkOrderViewModel, ViewDataBinding>(),
    ApkDownloader.DownloadListener, QuickReplyAdapter.OnItemClickListener {
    /**
     * Latest order from the view model; null until the first load arrives. Handlers that use !! on
     * it assume a detail has already been delivered.
     */
    private var orderDetail: WorkOrderDetailBean? = null
    /**
     * Text box of the reject dialog that is currently open; replaced each time the dialog opens,
     * and quick-reply clicks write into it.
     */
    private var rejectEditText: EditText? = null
    /**
     * Created in initView with this activity as its listener, so it must exist before
     * setOnClickData or the permission callbacks run.
     */
    private lateinit var downloadUtils: ApkDownloader
    /**
     * Reset when a reject dialog opens and also set by quick-reply clicks.
     */
    var rejectInputNotEmpty = false
    /**
     * Pager pages in tab order; index 0, 1 and 2 must line up with the entries in titles.
     */
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Set by setOrderDetailListener; null until then, so updates published before registration
     * never reach that page.
     */
    private var orderDetailListener: OrderDetailListener? = null
    private var processingListener: DetailRefreshListener? = null
    private var orderInfoListener: OrderInfoListener? = null
    /**
     * When true, the next onResume skips the reload and then clears it, so it suppresses exactly
     * one reload.
     */
    var isPreviewPic = false
    /**
     * Filled from the order's submitter phone on each update and used by the call dialog and the
     * dial Uri.
     */
    private var phoneNumber = ""
    /**
     * Passed unchanged to getFastReplyList when the reject button is tapped.
     */
    private var fastReplyType = "3"

    /**
     * Filled by initTabs at positions 0 to 2; its size also sets the navigator count and the
     * pager's offscreen limit.
     */
    private val titles: MutableList<String> = arrayListOf()
    /**
     * Each page is created once with the activity and reused by the pager adapter for its whole
     * life.
     */
    private val detailFragment =
        WorkOrderDetailFragment()
    private val progressFragment =
        SubmitterProcessingFragment()
    private val infoFragment =
        SubmitterOrderInfoFragment()

    override fun layoutId(): Int = R.layout.activity_handle_order_detail1

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Runs on every order update: stores it, sets the header, feeds the three pages, then
        // picks the bottom bar. The later checks overwrite the visibility the earlier ones set, so
        // their order decides which bar wins.
        observe(viewModel.orderDetailBean) {
            orderDetail = it
            llHandleOrderDetail.visibility = View.VISIBLE
            tvCurrentState.visibility = View.GONE
            phoneNumber = it.createUserPhone.toString()
            // States in this list show the elapsed time from createDate to now; every other state
            // shows the text DisplayHelper maps for it.
            when (it.state) {
                1, 2, 3, 7, 20, 21, 11, 12, 13, 14 -> {
                    tvCurrentState.visibility = View.VISIBLE
                    tvHandleTime.text = getString(R.string.processing_time_spot) +
                            DateTimeUtil.getOrderTotalTime(
                                orderDetail?.createDate.toString(),
                                DateTimeUtil.currentDate
                            )
                }
                else -> tvHandleTime.text = DisplayHelper()
                    .setOrderStateText(it.state)
            }

            orderDetailListener?.refreshData(it)
            orderInfoListener?.refreshData(it)
            processingListener?.refreshData(it)

            // An empty orderRecords matches no handler; the last record's handler is compared with
            // the signed-in account to decide who may act.
            val oriHandlerId = it.orderRecords.lastOrNull()?.handlerId.toString()
            // Requires a signed-in account; the !! throws if there is none.
            val currentHandlerId = AccountManager.account!!.id
            // Only the handler of the last record sees the handling buttons, and only outside
            // states 0, 5, 6 and 10; a match also hides the dispatch bar.
            if (oriHandlerId == currentHandlerId &&
                it.state != 0 &&
                it.state != 5 &&
                it.state != 6 &&
                it.state != 10
            ) {
                rlDispatchBottomButton.visibility = View.GONE
                llBottomButton.visibility = View.VISIBLE
            } else {
                llBottomButton.visibility = View.GONE
            }
            // && binds tighter than ||, so canBackOutPassOn == 1 shows the dispatch bar whatever
            // isLeader and state are. Example: isLeader 0, state 5, canBackOutPassOn 1 still shows
            // it.
            if (it.isLeader == 1 &&
                it.state != 0 &&
                it.state != 5 &&
                it.state != 6 &&
                it.state != 10
                || it.canBackOutPassOn == 1//能撤回，也显示底部的派发和撤回按钮
            ) {
                llBottomButton.visibility = View.GONE
                rlDispatchBottomButton.visibility = View.VISIBLE
                // Revocable orders relabel the dispatch button as cancel-transfer and return here,
                // so the evaluation check below does not run for them.
                if (it.canBackOutPassOn == 1) {
                    tvDispatchOrder.text = getString(R.string.news_order_cancel_transfer)
                    return@observe
                }
                tvDispatchOrder.text = getString(R.string.news_order_dispatch)
            } else {
                rlDispatchBottomButton.visibility = View.GONE
            }
            /*已评价，隐藏操作按钮*/
            if (it.orderEvaluate == "2") {//刚评价完，隐藏底部操作按钮，显示查看评价提示
                // An orderEvaluate of "2" hides both bars and shows the view-evaluation row; it
                // runs last so it overrides both earlier choices.
                rlViewEvaluate.visibility = View.VISIBLE
                llBottomButton.visibility = View.GONE
                rlDispatchBottomButton.visibility = View.GONE
            } else {
                rlViewEvaluate.visibility = View.GONE
            }
        }
        // After a successful reject, reloads so the buttons match the new state.
        observe(viewModel.orderRejectSuccess) {
            ToastUtil.showBgResourceMsgColor(getString(R.string.rejected_order))
            loadOrderDetail()
        }

        // The reject dialog opens only once the quick-reply list has been fetched, so tapping
        // reject opens nothing until this fires.
        observe(viewModel.replyListSuccess) {
            showRejectDialog(it)
        }
        // After a successful revoke, reloads so the bottom bar leaves the cancel-transfer mode.
        observe(viewModel.backOutPassOnBean) {
            ToastUtil.showBgResourceMsgColor(getString(R.string.revoke_revoke_success))
            loadOrderDetail()
        }
    }

    /**
     * Registers for events so onEventReceived gets them, and creates the downloader so onComplete
     * is called when a file finishes.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(R.string.order_detail_title), true)
        EventBusUtil.register(this)
        downloadUtils = ApkDownloader(this)
        downloadUtils.setonDownLoadListener(this)
        initTabs()
    }

    /**
     * Titles must be added before initFragments runs, because that method reads titles.size for
     * the offscreen limit.
     */
    private fun initTabs() {
        titles.add(0, getString(R.string.order_detail_title))
        titles.add(1, getString(R.string.order_detail_progress))
        titles.add(2, getString(R.string.order_detail_order_info))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Count comes from titles, so adding a tab needs a title and a fragment in the same
            // position.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = titles[index]
                clipPagerTitleView.textColor =
                    resources.getColor(R.color.common_color_2a2827)
                clipPagerTitleView.clipColor =
                    resources.getColor(R.color.common_color_FF8833)
                // ClipPagerTitleView takes the size in pixels, so 14dp is converted first.
                clipPagerTitleView.textSize = UIUtil.dip2px(this@HandleOrderDetailActivity, 14.0).toFloat()
                // Tapping a title switches the pager without the slide animation.
                clipPagerTitleView.setOnClickListener { jumpToPage(index) }
                return clipPagerTitleView
            }

            private fun jumpToPage(index: Int) {
                vpOrderDetail.setCurrentItem(index, false)
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 15dp rather than the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = UIUtil.dip2px(this@HandleOrderDetailActivity, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(this@HandleOrderDetailActivity, 15.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(this@HandleOrderDetailActivity, 3.0).toFloat()
                indicator.yOffset = 0f
                indicator.xOffset = UIUtil.dip2px(this@HandleOrderDetailActivity, 11.0).toFloat()
                indicator.setColors(ContextCompat.getColor(this@HandleOrderDetailActivity, R.color.common_color_ff8833))
                return indicator
            }
        }
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        miHandleOrder.navigator = commonNavigator
        initFragments()
    }

    /**
     * Pages are added in the same order as titles, so pager position n matches title n.
     */
    private fun initFragments() {
        fragments = ArrayList()
        fragments?.add(detailFragment)
        fragments?.add(progressFragment)
        fragments?.add(infoFragment)
        vpOrderDetail.setSlideEnabled(true)
        val pagerAdapter = WorkOrderFragmentPagerAdapter(supportFragmentManager, fragments!!)
        vpOrderDetail.adapter = pagerAdapter
        vpOrderDetail.setCurrentItem(0, false)
        // With three pages and a limit of three, every page stays created after it first loads.
        vpOrderDetail.offscreenPageLimit = titles.size
        // Forwards pager movement to the indicator so the tab highlight follows swipes as well as
        // taps.
        vpOrderDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                miHandleOrder.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                miHandleOrder.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                miHandleOrder.onPageSelected(position)
            }
        })
    }

    /**
     * Each of these ids is handled in onClick.
     */
    override fun setListener() {
        tvRejectedOrder.setOnClickListener(this)
        tvCallPhone.setOnClickListener(this)
        tvTransferOrder.setOnClickListener(this)
        tvFinishOrder.setOnClickListener(this)
        tvDispatchOrder.setOnClickListener(this)
        tvViewEvaluate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Only starts the quick-reply fetch; the dialog itself is opened by the
            // replyListSuccess observer.
            R.id.tvRejectedOrder -> viewModel.getFastReplyList(fastReplyType)//驳回
            R.id.tvCallPhone -> showCallPhoneDialog()//拨打电话
            R.id.tvTransferOrder -> {//转单
                // Request code 1002 is matched in onActivityResult, which reloads the order on
                // RESULT_OK.
                startActivityForResult(
                    Intent(this, TransferJobActivity::class.java)
                        .putExtra("paramet_order_details", orderDetail), 1002
                )
            }
            // Request code 1003 also reloads the order on RESULT_OK.
            R.id.tvFinishOrder -> {//反馈结果
                startActivityForResult(
                    Intent(this, FeedBackResultActivity::class.java)
                        .putExtra("paramet_orderno", orderDetail?.orderNo),
                    1003
                )
            }
            R.id.tvDispatchOrder -> dispatchOrder()/*派发*/
            // The !! throws if tapped before the first detail arrives.
            R.id.tvViewEvaluate -> startActivity(
                Intent(this, AppraiseDetailActivity::class.java)//满意度调查
                    .putExtra("orderNo", orderDetail!!.orderNo)
            )
        }
    }

    /**
     * 派发工单
     */
    private fun dispatchOrder() {
        // Revocable orders get the revoke confirmation. Orders with no records get a toast.
        // Otherwise the group id, group name and handler id of the last record are passed on, so a
        // list of three records sends record index 2.
        if (orderDetail?.canBackOutPassOn == 1) {
            showCancelTransferDialog()
        } else if (orderDetail?.orderRecords == null
            || orderDetail!!.orderRecords.isEmpty()
        ) {
            ToastUtil.showCenter(getString(R.string.no_group_reject_later))
        } else {
            startActivity(
                Intent(this, DispatchOrderActivity::class.java)
                    .putExtra("paramet_orderno", orderDetail?.orderNo ?: null)//工单编号
                    .putExtra(
                        "paramet_groupid",
                        orderDetail!!.orderRecords[orderDetail!!.orderRecords.size - 1].handlerGroupId
                    )
                    .putExtra(
                        "paramet_groupname",
                        orderDetail!!.orderRecords[orderDetail!!.orderRecords.size - 1].handlerGroupName
                    )
                    .putExtra(
                        "paramet_handlerid",
                        orderDetail!!.orderRecords[orderDetail!!.orderRecords.size - 1].handlerId
                    )
            )//订单处理人ID
        }
    }

    /**
     * 拨打电话提示
     */
    private fun showCallPhoneDialog() {
        // BUTTON1 opens the dialer with the number filled in; ACTION_DIAL lets the user place the
        // call, so no call permission is involved.
        DialogHelper.getInstance()!!.getDialog(this, null,
            getString(R.string.is_call_phone) + phoneNumber + "?",
            null,
            null,
            getString(R.string.order_detail_call),
            R.color.common_color_8E8E93,
            R.color.common_color_007AFF,
            false,
            true,
            object : DialogHelper.DialogClickListener {
                override fun onDialogClick(dialog: DialogInterface?, id: Int) {
                    if (id == DialogInterface.BUTTON1) {
                        //系统拨打电话
                        startActivity(
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:$phoneNumber")
                            )
                        )
                    }
                }
            },
            object : DialogHelper.DialogCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                }
            }
        )
    }

    /**
     * 撤回工单
     */
    private fun showCancelTransferDialog() {
        // Confirming with BUTTON1 sends the revoke request; its result comes back through the
        // backOutPassOnBean observer.
        DialogHelper.getInstance()!!.getDialog(
            this,
            null,
            getString(R.string.cancel_transfer_dialog_msg),
            null,
            getString(R.string.no_cancel_transfer_button),
            getString(R.string.cancel_transfer_button),
            R.color.common_color_8E8E93,
            R.color.common_color_007AFF,
            false,
            true,
            object : DialogHelper.DialogClickListener {
                override fun onDialogClick(dialog: DialogInterface?, id: Int) {
                    if (id == DialogInterface.BUTTON1) {
                        viewModel.getBackOutPassOn(orderDetail?.orderNo!!)
                    }
                }
            },
            object : DialogHelper.DialogCancelListener {
                override fun onCancel(dialog: DialogInterface?) {
                }
            }
        )
    }


    /**
     * Reads orderNo and state from the current intent; a missing state is sent as "-1".
     */
    private fun loadOrderDetail() {
        val orderNo = intent.getStringExtra("orderNo")
        val state = intent.getIntExtra("state", -1)
        viewModel.getWorkOrderDetail(orderNo, state.toString())
    }

    /**
     * Reloads on every return to the screen unless isPreviewPic asked to skip one reload, and
     * always clears the flag afterwards.
     */
    override fun onResume() {
        super.onResume()
        if (!isPreviewPic) {
            loadOrderDetail()
        }
        isPreviewPic = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Makes later reloads read orderNo and state from the newest intent instead of the one
        // that started the activity.
        setIntent(intent)
        intent?.putExtras(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(orderEventBean: PageTypeBean) {
        Log.e("okhttp", "onEventReceived")
        when (orderEventBean.type) {
            5 -> {
                loadOrderDetail()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results leave the screen as it is; both request codes reload on
        // RESULT_OK.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1003 -> loadOrderDetail()
                    1002 -> loadOrderDetail()
                }
            }
        }
    }

    /**
     * Builds the reject dialog. The submit button (btnLeft) turns on only when the trimmed reason
     * is non-blank and a target other than the placeholder is chosen; rejectTypeParam is "1" for
     * the submitter and "0" otherwise.
     */
    private fun showRejectDialog(replyList: List<QuickReplyBean>) {
        var rejectTypeParam = ""
        var bHasSelect = false
        var isSubmitterOrderRejected = false
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_xdialog_order_rejected, null)
        val dialog = DialogHelper.getInstance()?.getCustomViewDialog(this, view, true, true)
        dialog?.show()
        // Darkens the screen behind the dialog to 0.7.
        dialog!!.window!!.let { window ->
            val lp = window.attributes
            lp.dimAmount = 0.7f
            window.attributes = lp
        }
        val btnRight = view.findViewById<TextView>(R.id.btnRight)
        val btnLeft = view.findViewById<TextView>(R.id.btnLeft)
        rejectEditText = view.findViewById(R.id.edInfo)
        // Cleared for every new dialog so text from an earlier dialog cannot enable the button.
        rejectInputNotEmpty = false
        val spinner = view.findViewById<Spinner>(R.id.spinner)
        /**
         * 创建快速回复列表
         */
        val rvQuickReply = view.findViewById<RecyclerView>(R.id.quickReplyRv)
        EmoticonFilter.noEmoticons(rejectEditText!!, 200)
        rvQuickReply.layoutManager = GridLayoutManager(this, 2)
        /**
         * 创建spinner
         */
        val rejectedDetailList = ArrayList<String>()

        // isFirstHandler 0 offers submitter, next level and a placeholder, starting with nothing
        // chosen. Value 1 offers only the submitter, already chosen with type "1". Any other value
        // leaves the list empty.
        when (orderDetail?.isFirstHandler) {
            0 -> {
                rejectedDetailList.add(getString(R.string.submitter_person))
                rejectedDetailList.add(getString(R.string.next_level))
                rejectedDetailList.add(getString(R.string.please_select))
                isSubmitterOrderRejected = true
            }
            1 -> {//自办状态，驳回给提交人
                rejectedDetailList.add(getString(R.string.submitter_person))
                bHasSelect = true
                rejectTypeParam = "1"
                // rejectInputNotEmpty is reset when the dialog opens, so the button stays disabled
                // until a reason is entered.
                btnLeft.isEnabled = rejectInputNotEmpty
                isSubmitterOrderRejected = false
            }
        }
        //快速回复数据
        val quickReplyAdapter = QuickReplyAdapter().apply {
            // Quick-reply taps come back to onItemClickListener in this activity.
            setOnItemClickListener(this@HandleOrderDetailActivity)
            setNewData(replyList)
        }
        rvQuickReply.adapter = quickReplyAdapter

        val orderSpinnerAdapter = OrderSpinnerAdapter(
            this,
            android.R.layout.simple_spinner_item,
            rejectedDetailList, isSubmitterOrderRejected
        )
        // 设置下拉列表的样式
        orderSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // 设置适配器
        spinner.adapter = orderSpinnerAdapter
        // 设置默认选择项
        spinner.setSelection(if (rejectedDetailList.size > 0) rejectedDetailList.size - 1 else 0, true)
        /**
         * edittext文本改变事件
         */
        rejectEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including setText from a quick reply. Example: "  " trims to
            // empty and keeps the button off.
            override fun afterTextChanged(s: Editable) {
                rejectInputNotEmpty = s.trim().isNotEmpty()
                btnLeft.isEnabled = s.trim().isNotEmpty() && bHasSelect
            }
        })
        /**
         * spinner下拉列表改变事件
         */
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Decides by comparing the shown text with the string resources; the placeholder
                // also maps to "0", but bHasSelect is then false so it cannot be sent.
                rejectTypeParam =
                    if (spinner.selectedItem.toString() == getString(R.string.submitter_person)) "1"
                    else "0"
                bHasSelect = spinner.selectedItem.toString() != getString(R.string.please_select)
                btnLeft.isEnabled = rejectInputNotEmpty && bHasSelect
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The right button only closes the dialog and sends nothing.
        btnRight.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // Sends the reason, the order number and the chosen type; success arrives through the
        // orderRejectSuccess observer, which reloads the order.
        btnLeft.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
                viewModel.orderReject(
                    rejectEditText?.text.toString(),
                    orderDetail?.orderNo.toString(),
                    rejectTypeParam
                )
            }
        }
    }

    /**
     * 点击快速回复事件
     */
    override fun onItemClickListener(detail: String?) {
        // Setting the text also triggers the dialog's TextWatcher, which updates the button; the
        // cursor is then moved to the end of the inserted reply.
        rejectEditText?.setText(detail)
        rejectEditText?.setSelection(detail!!.length)
        rejectInputNotEmpty = detail!!.isNotEmpty()
    }

    /**
     * Downloaded files other than rar and zip open in the X5 office viewer; archives are not
     * opened.
     */
    override fun onComplete(path: String, title: String?) {
        val fileExtension = FileUtils.getFileExtension(path)
        if (!fileExtension.equals("rar") &&
            !fileExtension.equals("zip")
        ) {
            X5WebHelper.openX5Office(
                this,
                path,
                FileUtils.getFileNameAndExt(path),
                title,
                true,
                true
            )
        } else {
            //工单附件暂时不能下载压缩包

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to the permission dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * 申请SD权限拒绝时回调
     */
    fun showApplySDDenied() {
        // Passes the denied-permission case to the downloader.
        downloadUtils.showApplySDDenied()
    }

    /**
     * 申请SD权限拒绝并勾选了never ask again时回调
     */
    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }

    /**
     * 申请SD权限说明
     */
    fun showWhyApplySD(request: PermissionRequest) {
        // Shows the downloader's explanation and then continues the pending permission request.
        downloadUtils.showWhyApplySD()
        request.proceed()
    }

    /**
     * 申请SD权限
     */
    private fun checkSDPermission() {
        // Passed as the permission callback to checkPer in setOnClickData.
        applySDWithPermissionCheck()
    }

    @SuppressLint("WrongConstant")
    fun applySD() {
        // Shows the downloader's progress dialog.
        downloadUtils.showDownloadingDialog()
    }

    fun setOrderDetailListener(orderDetailListener: OrderDetailListener) {
        // Called by the detail page so it receives every order update from initData.
        this.orderDetailListener = orderDetailListener
    }

    fun setProcessingListener(processingListener: DetailRefreshListener) {
        // Receives the same update as the other two listeners.
        this.processingListener = processingListener
    }

    fun setOrderInfoListener(orderInfoListener: OrderInfoListener) {
        // Receives the same update as the other two listeners.
        this.orderInfoListener = orderInfoListener
    }

    fun setOnClickData(position: Int, fileDetails: WorkOrderFileDetailsBean) {
        // Needs a loaded order, since createDate is read through !!.
        val createTime = DateTimeUtil.stringToLong(
            orderDetail!!.createDate.toString(), DateTimeUtil.datePattern)
        val url = fileDetails.fileUrl ?: ""
        val orderId = fileDetails.id ?: ""
        // Joins the creation time in milliseconds and the position as text; for example 1000 and 2
        // give "10002".
        val pageId = "" + createTime + position
        val name = fileDetails.fileName ?: ""
        val fileType = fileDetails.fileType ?: ""
        // Types "1" to "4" download after the storage permission check, "5" opens as a picture,
        // "6" opens in the X5 page with the name's extension removed, and every other type shows
        // an unsupported-format toast.
        when (fileType) {
            "1", "2", "3", "4" -> downloadUtils.checkPer({ checkSDPermission() }, url, pageId, name)
            "5" -> X5WebHelper.openPicture(
                this,
                url,
                name,
                pageId,
                true,
                true
            )
            "6" ->
                X5WebHelper.openX5Act(
                    this,
                    url,
                    FileUtils.getFileNameNoExtension(name),
                    pageId,
                    name,
                    1,
                    true,
                    true
                )
            else -> ToastUtil.showBgResourceMsgColor(getString(R.string.no_support_file_format))
        }
    }
}
