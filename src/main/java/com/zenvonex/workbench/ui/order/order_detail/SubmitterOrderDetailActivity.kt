/*
 * Shows one work order to the user who submitted it and lets them act on it: call the handler,
 * dispatch, close, withdraw, remind or edit, reject, rate, and open attachments. Each onResume
 * calls loadOrderDetail, which asks the view model for the order named in the intent. The
 * orderDetailBean observer stores the result in orderDetail and calls refreshViews, which sets the
 * header and the action buttons from the order's state and flags, then passes the order to the
 * three tab fragments through the listeners they register. Button taps go through onClick to
 * confirm dialogs that call the view model, and each success observer either reloads the order,
 * leaves the screen or opens the rating page.
 */
package com.zenvonex.workbench.ui.order.order_detail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.ApkDownloader
import com.zenvonex.libcommon.util.DateTimeUtil
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.DisplayHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.eventbus.EventBusUtil
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.widget.SlideViewPager
import com.zenvonex.libcommon.x5webview.X5WebHelper
import com.zenvonex.workbench.data.entity.WorkOrderDetailBean
import com.zenvonex.workbench.data.entity.WorkOrderFileDetailsBean
import com.zenvonex.workbench.ui.order.WorkOrderFragmentPagerAdapter
import com.zenvonex.workbench.ui.order.WorkOrderViewModel
import com.zenvonex.workbench.ui.order.new_order.AppraiseActivity
import com.zenvonex.workbench.ui.order.new_order.AppraiseDetailActivity
import com.zenvonex.workbench.ui.order.new_order.NewJobActivity

import app.resources.ColorResources
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds

import appconfig.AppSettings
import app.storage.FileUtils
import color.util.DensityUtils
import message.PageTypeBean
import toast.ToastUtil
import androidx.core.content.ContextCompat as ColorCompat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as IndicatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator as PagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PagerTitleView
import com.alibaba.android.arouter.launcher.ARouter as ComponentInjector
import permissions.dispatcher.PermissionRequest as RationaleRequest
import org.greenrobot.eventbus.Subscribe as Subscriber

import org.greenrobot.eventbus.ThreadMode

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

import java.io.Serializable

@Route(path = "/ob/WorkOrderDetailActivity")
class SubmitterOrderDetailActivity : BaseActivity<WorkOrderViewModel, ViewDataBinding>(), ApkDownloader.DownloadListener {
    /**
     * Null until the first orderDetailBean emission; most action handlers dereference it with !!,
     * so they assume the order has loaded.
     */
    private var orderDetail: WorkOrderDetailBean? = null
    /**
     * Created in initView; setOnClickData and the storage permission callbacks use it, so they
     * must not run before initView.
     */
    private lateinit var downloadUtils: ApkDownloader
    /**
     * Each of these three listeners is set through its setter below and stays null until set;
     * refreshViews passes every newly loaded order to whichever ones are set.
     */
    private var orderDetailListener: OrderDetailListener? = null
    private var processingListener: DetailRefreshListener? = null
    private var orderInfoListener: OrderInfoListener? = null
    /**
     * Filled only for the in-progress states handled in refreshViews, from the last order record.
     * For other states it keeps its earlier value, or stays empty if none was set.
     */
    private var phoneNumber: String = ""
    /**
     * Text of the remind button as inflated, captured in initView; refreshViews puts it back
     * whenever the order is not editable, since the edit case overwrites the text.
     */
    private var remindLabel: CharSequence = ""
    /**
     * When something sets this to true before leaving the screen, the next onResume skips one
     * reload and then clears the flag.
     */
    var isPreviewPic = false
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Filled by initTabs; its size also sets the pager's offscreen page limit, so it must be
     * filled before initViewPager runs.
     */
    private val tabTitles = mutableListOf<String>()
    /**
     * The three pages are created with the activity. Their order here must match the titles added
     * in initTabs, because the tab index is used directly as the pager index.
     */
    private val detailFragment = SubmitterWorkDetailFragment()
    private val progressFragment = SubmitterProcessingFragment2()
    private val orderInfoFragment = WorkOrderInfoFragment()

    override fun layoutId(): Int {
        return LayoutRes.activity_submitter_order_detail
    }

    fun setOrderDetailListener(orderDetailListener: OrderDetailListener) {
        this.orderDetailListener = orderDetailListener
    }

    fun setOrderInfoListener(orderInfoListener: OrderInfoListener) {
        this.orderInfoListener = orderInfoListener
    }

    fun setProcessingListener(processingListener: DetailRefreshListener) {
        this.processingListener = processingListener
    }

    /**
     * 设置View的margin边距
     *
     * @param v 需要设置的View
     * @param leftMargin 左边距
     * @param topMargin 上边距
     * @param rightMargin 右边距
     * @param bottomMargin 下边距
     */
     private fun setViewMargins(v: View, leftMargin: Int, topMargin: Int, rightMargin: Int, bottomMargin: Int) {
        // The cast assumes the view sits in a LinearLayout; a view in any other parent would throw
        // ClassCastException here.
        val layoutParams = v.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        v.layoutParams = layoutParams
    }

    /**
     * 刷新Views
     */

    private fun refreshViews(order: WorkOrderDetailBean) {
        // Hides the handler line, the phone icon and the dispatch button first, so a reload that
        // moves the order out of an in-progress state does not leave stale views visible.
        findViewById<LinearLayout>(ViewIds.llSubmitterOrderDetail).setVisibility(View.VISIBLE)
        findViewById<TextView>(ViewIds.tvCurrentState).visibility=View.GONE
        findViewById<ImageView>(ViewIds.ivCurrentHandlerPhone).visibility=View.GONE
        findViewById<TextView>(ViewIds.tvDispatchOrder).visibility=View.GONE
        // For these states the header shows the current handler, taken from the last entry of
        // orderRecords, so that list must not be empty. Example: records [A, B] in state 3 show
        // B's name, and B's phone is the one dialed later.
        when (order.state) {
            1, 2, 3, 20 ,21,11, 12, 13, 14,7-> {
                findViewById<TextView>(ViewIds.tvCurrentState).visibility=View.VISIBLE
                findViewById<ImageView>(ViewIds.ivCurrentHandlerPhone).visibility=View.VISIBLE
                findViewById<TextView>(ViewIds.tvCurrentHandler).text =
                    getString(StringResources.current_processor_spot) + orderDetail!!.orderRecords[orderDetail!!.orderRecords.size - 1].handlerName
                val handlerPhone = orderDetail!!.orderRecords[orderDetail!!.orderRecords.size - 1].handlerPhone
                phoneNumber ="$handlerPhone"
            }
            else -> {
                // Every other state shows only a state label, which DisplayHelper builds from the
                // numeric state.
                findViewById<TextView>(ViewIds.tvCurrentHandler).text = (DisplayHelper().setOrderStateText(order.state))
            }
        }
        // Runs before the button logic below, so the fragments update even if a later step fails.
        orderDetailListener?.refreshData(order)
        orderInfoListener?.refreshData(order)
        processingListener?.refreshData(order)
        // In state 6 the bottom action bar is hidden, and the rating panel below may take its
        // place.
        if (order.state == 6) {
            findViewById<LinearLayout>(ViewIds.llBottomButton).visibility=View.GONE
        } else {
            findViewById<LinearLayout>(ViewIds.llBottomButton).visibility=View.VISIBLE
        }
        // A null or "0" orderEvaluate hides the rating panel. With state 6, "1" shows a
        // submit-rating button and "2" shows a view-rating button. Any other combination leaves
        // the panel as it was.
        if (order.orderEvaluate == null || order.orderEvaluate =="0"){
            findViewById<RelativeLayout>(ViewIds.relAppraise).visibility=View.GONE
        }
        if (order.state == 6 && order.orderEvaluate == "1") {//待评价
            findViewById<RelativeLayout>(ViewIds.relAppraise).visibility=View.VISIBLE
            findViewById<Button>(ViewIds.btn_submit_appraise).text=getString(StringResources.appraise_submit)
        }
        if (order.state == 6 && order.orderEvaluate == "2") {//已评价
            findViewById<RelativeLayout>(ViewIds.relAppraise).visibility=View.VISIBLE
            findViewById<Button>(ViewIds.btn_submit_appraise).text=getString(StringResources.view_evaluate)
        }
        //true 如果是组长权限
        if (order.isLeader == 1 && order.state != 10 && order.state != 5) {
            findViewById<TextView>(ViewIds.tvDispatchOrder).visibility=View.VISIBLE
            layoutActionButton(findViewById(ViewIds.tvDispatchOrder), 14.0, 16.0, 0.0, 76.0, 32.0)
            layoutActionButton(findViewById(ViewIds.tvCloseOrder), 14.0, 13.0, 0.0, 76.0, 32.0)
            layoutActionButton(findViewById(ViewIds.tvRepealOrder), 14.0, 13.0, 13.0, 76.0, 32.0)
            layoutActionButton(findViewById(ViewIds.tvRemindOrder), 14.0, 0.0, 16.0, 76.0, 32.0)
        } else {
            findViewById<TextView>(ViewIds.tvDispatchOrder).visibility=View.GONE
            layoutActionButton(findViewById(ViewIds.tvCloseOrder), 18.0, 20.0, 0.0, 95.0, 40.0)
            layoutActionButton(findViewById(ViewIds.tvRepealOrder), 18.0, 25.0, 25.0, 95.0, 40.0)
            layoutActionButton(findViewById(ViewIds.tvRemindOrder), 18.0, 0.0, 20.0, 95.0, 40.0)
        }
        //true 关闭按钮可用
        findViewById<TextView>(ViewIds.tvCloseOrder).setEnabled(order.state == 5 ||order.state == 10 )
        //true 提醒按钮可用
        findViewById<TextView>(ViewIds.tvRemindOrder).setEnabled( order.state != 5 && order.canReminder!=0 && order.state != 10 )
        //true 撤单按钮可用
        findViewById<TextView>(ViewIds.tvRepealOrder).setEnabled(order.state == 1 ||order.state == 2|| order.state == 4)
        //显示作废底部导航条
        if (order.state == 5) {
            findViewById<RelativeLayout>(ViewIds.llRejectClose).visibility= View.VISIBLE
            findViewById<LinearLayout>(ViewIds.llBottomButton).visibility=View.GONE
            findViewById<RelativeLayout>(ViewIds.relAppraise).visibility=View.GONE
        }else{
            findViewById<RelativeLayout>(ViewIds.llRejectClose).visibility=View.GONE
        }
        //编辑
        //1 编辑按钮可用
        if (order.canEditor == 1) {
            findViewById<TextView>(ViewIds.tvDispatchOrder).visibility = View.GONE
            findViewById<TextView>(ViewIds.tvCloseOrder).visibility = View.INVISIBLE
            findViewById<TextView>(ViewIds.tvRepealOrder).visibility = View.INVISIBLE
            findViewById<TextView>(ViewIds.tvRemindOrder).text=getString(StringResources.task_edit)
            findViewById<TextView>(ViewIds.tvRemindOrder).setEnabled(true)
        } else {
            findViewById<TextView>(ViewIds.tvCloseOrder).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvRepealOrder).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvRemindOrder).text = remindLabel
        }
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        // Rebuilt on each call, while the fragment instances themselves are created only once with
        // the activity.
        fragments = ArrayList()
        fragments!!.add(detailFragment)
        fragments!!.add(progressFragment)
        fragments!!.add(orderInfoFragment)
        findViewById<SlideViewPager>(ViewIds.vpOrderDetail).setSlideEnabled(true)
        val adapter = WorkOrderFragmentPagerAdapter(
                supportFragmentManager,
                fragments as ArrayList<Fragment>
        )
        findViewById<SlideViewPager>(ViewIds.vpOrderDetail).setAdapter(adapter)
        findViewById<SlideViewPager>(ViewIds.vpOrderDetail).setCurrentItem(0, false)
        // With three titles, every page stays within the retained range, so switching tabs does
        // not recreate fragment views.
        findViewById<SlideViewPager>(ViewIds.vpOrderDetail).setOffscreenPageLimit(tabTitles.size)
        // Passes every pager event to the MagicIndicator, so the tab highlight follows swipes as
        // well as taps.
        findViewById<SlideViewPager>(ViewIds.vpOrderDetail).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                findViewById<MagicIndicator>(ViewIds.miOrderDetail).onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(ViewIds.miOrderDetail).onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                findViewById<MagicIndicator>(ViewIds.miOrderDetail).onPageScrollStateChanged(state)

            }
        })
    }

    /**
     * 设置View的大小
     *
     * @param v
     * @param nWidth
     * @param nHeight
     */
  private  fun setViewSize(v: View, nWidth: Int, nHeight: Int) {
        val param = v.layoutParams
        // Assigns layoutParams only when the size actually changes, because assigning them asks
        // for a new layout even when nothing differs.
        if (param.height != nHeight || param.width != nWidth) {
            param.width = nWidth
            param.height = nHeight
            v.layoutParams = param
        }
    }

    /**
     * 打开评价页面
     */
    private fun openAppraise() {
        // Per the state comments in refreshViews, "1" means not yet rated, so this opens the
        // rating form with the creator, the order and the handler group and handler from the first
        // order record. Any other value opens the read-only rating view with just the order
        // number.
        if (orderDetail!!.orderEvaluate == "1") {
            val intent = Intent(this, AppraiseActivity::class.java)
            intent.putExtra("createUser_id", orderDetail!!.createUserId.toString())
            intent.putExtra("param_handlergroupid", orderDetail!!.orderRecords[0].handlerGroupId)
            intent.putExtra("param_handlerid", orderDetail!!.orderRecords[0].handlerId)
            intent.putExtra("orderNo", orderDetail?.orderNo)
            intent.putExtra("param_topic", orderDetail?.topic)
            startActivity(intent)
        } else {
            val intent = Intent(this, AppraiseDetailActivity::class.java)
            intent.putExtra("orderNo", orderDetail!!.orderNo)
            startActivity(intent)
        }
    }

    /**
     * 联系方
     */
    private fun callPhone() {
        // The confirm text includes phoneNumber. ACTION_DIAL only fills in the dialer and does not
        // place the call.
        DialogHelper.getInstance()!!.getDialog(
            this,null,getString(StringResources.is_call_phone) + phoneNumber + "?",
                null,null,getString(StringResources.order_detail_call),ColorResources.common_color_8E8E93,ColorResources.common_color_007AFF,false,true,
                DialogHelper.DialogClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {//点击了确定，拨打电话
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                        startActivity(intent)
                    }
                },
                //点击取消无需操作
                CallPhoneCancelListener())
    }

    /**
     * 关闭工单
     */
    private fun closeOrder() {
        // Confirming sends the order number and the current state as a string. The outcome comes
        // back through the orderCloseBean observer.
        DialogHelper.getInstance()!!.getDialog(
            this,null,getString(StringResources.is_close_order),
                null,null,null,ColorResources.common_color_8E8E93,ColorResources.common_color_007AFF,false,true,
                DialogHelper.DialogClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.getOrderClose(this,orderDetail?.orderNo,"${orderDetail?.state}")
                    }
                },
                //点击取消无需操作
                CloseOrderCancelListener())
    }

    /**
     * 转派工单
     */
    private fun dispatchOrder() {
        // Refuses to dispatch when there is no order or no records, because the router extras
        // below read the first record's group and handler. The group name falls back to an empty
        // string.
        if (orderDetail == null || orderDetail!!.orderRecords == null || orderDetail!!.orderRecords.isEmpty()) {
            ToastUtil.showCenter(getString(StringResources.no_group_reject_later))
            return
        }
        ComponentInjector.getInstance().build("/order/DispatchOrderActivity")
                .withString("paramet_orderno", orderDetail?.orderNo)
                .withInt("paramet_groupid", orderDetail!!.orderRecords[0].handlerGroupId)
                .withInt("paramet_handlerid", orderDetail!!.orderRecords[0].handlerId)
                .withString("paramet_groupname", orderDetail!!.orderRecords[0].handlerGroupName ?: "")
                .navigation()
    }

    /**
     * 加载工单详情
     */
    private fun loadOrderDetail() {
        // Reads from the current intent, which onNewIntent replaces. A missing state extra
        // defaults to 1, and a missing orderNo is passed on as null.
        val orderNo = intent.getStringExtra("orderNo")
        val state:Int = intent.getIntExtra("state",1)
        viewModel.getWorkOrderDetail(orderNo, state.toString())
    }

    /**
     * 驳回工单
     */
    private fun showRejectDialog() {
        // The dialog is shown before its window is changed, and the background dim is set to 0.7.
        // RejectTextWatcher enables the confirm button only once the reason has visible text.
        val v = LayoutInflater.from(this).inflate(LayoutRes.dialog_submitter_order_rejected, null)
        val dialog = DialogHelper.getInstance()?.getCustomViewDialog(this, v,true,true)
        dialog?.show()
        dialog!!.window!!.run {
            val params = this.attributes
            params.dimAmount = 0.7f
            this.attributes = params
        }
        val tvReject = v.findViewById<TextView>(ViewIds.btnRight)
        val tvNoReject = v.findViewById<TextView>(ViewIds.btnLeft)
        val edInfo = v.findViewById<EditText>(ViewIds.edInfo)
        EmoticonFilter.noEmoticons(edInfo, 200)
        edInfo.addTextChangedListener(RejectTextWatcher(tvReject))
        //取消驳回点击事件
        tvNoReject.setOnClickListener{ v -> dismissOnClick(dialog) }
        //确认驳回点击事件
        tvReject.setOnClickListener { v -> submitReject(dialog,this,edInfo)}
    }

    /**
     * 取消驳回点击事件
     */
    private fun dismissOnClick(dialog: AlertDialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * 确认驳回点击事件
     */
    private fun submitReject(dialog: AlertDialog, mActivity: SubmitterOrderDetailActivity, edInfo: EditText) {
        // Does nothing unless the dialog is still showing, so a second tap after dismissal sends
        // no second request. The reason, the order number and a fixed "0" go to orderReject.
        if (dialog.isShowing) {
            dialog.dismiss()
            mActivity.viewModel.orderReject("${edInfo.text}","${mActivity.orderDetail?.orderNo}","0")
        }
    }

    /**
     * 提醒工单
     */
    private fun remindOrder() {
        // The button text tells the two modes apart: in edit mode it opens NewJobActivity with the
        // whole order serialized and registers this activity with BaseApp. Otherwise it sends a
        // reminder with the order number and state.
        if (findViewById<TextView>(ViewIds.tvRemindOrder).text.equals("编辑")) {
            val intent = Intent(this, NewJobActivity::class.java)
            intent.putExtra("isOrderDetailEdit", true)
            intent.putExtra("orderDetailEditBean", orderDetail as Serializable)
            startActivity(intent)
            BaseApp.addActivity("SubmitterOrderDetailActivity",this)
        }else{
            viewModel.getOrderReminder(this,orderDetail?.orderNo,"${orderDetail?.state}")
        }
    }

    /**
     * 撤单工单
     */
    private fun repealOrder() {
        // States 2 and 4 ask for a reason in a custom dialog. State 1 only asks for confirmation
        // and sends an empty reason. Any other state does nothing. refreshViews enables this
        // button for exactly these three states.
        if (orderDetail?.state == 2 || orderDetail?.state == 4) {//可撤单
            val v = LayoutInflater.from(this).inflate(LayoutRes.dialog_xdialog_repeal_order, null)
            val dialog = DialogHelper.getInstance()?.getCustomViewDialog(this, v,true,true)
            dialog?.show()
            dialog!!.window!!.run {
                val params = this.attributes
                params.dimAmount = 0.7f
                this.attributes = params
            }
            // In this dialog btnRight cancels and btnLeft confirms, the reverse of the reject
            // dialog. The watcher enables btnLeft only while the reason field has text.
            v.findViewById<EditText>(ViewIds.edInfo).addTextChangedListener(RepealTextWatcher(v, this))
            //取消撤单点击事件
            v.findViewById<TextView>(ViewIds.btnRight).setOnClickListener {v -> dismissRepealOnClick(dialog) }
            //确认撤单点击事件
            v.findViewById<TextView>(ViewIds.btnLeft).setOnClickListener { submitRepeal(dialog,this,v) }
        }else if(orderDetail?.state == 1){//未受理，弹出提示
            DialogHelper.getInstance()!!.getDialog(
                this,null,getString(StringResources.is_repeal_order),
                    null,null,null,ColorResources.common_color_8E8E93,ColorResources.common_color_007AFF,false,true,
                    DialogHelper.DialogClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            viewModel.getOrderBackOut(this,orderDetail?.orderNo,"")
                        }
                    },
                    //点击取消无需操作
                    RepealOrderCancelListener())
        }
    }

    /**
     * 撤单取消
     */
    private fun dismissRepealOnClick(dialog: AlertDialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * 撤单确定
     */
    private fun submitRepeal(dialog: AlertDialog, mActivity: SubmitterOrderDetailActivity, v: View) {
        if (dialog.isShowing) {
            dialog.dismiss()
            mActivity.viewModel.getOrderBackOut(mActivity,mActivity.orderDetail?.orderNo,v.findViewById<EditText>(ViewIds.edInfo).text.toString())
        }
    }



    /**
     * 设置按钮的大小(单位dp)
     *
     * @param tv 需要设置的按钮
     * @param textSize 字体大小
     * @param leftMargin 左边距
     * @param rightMarginleft 右边距
     * @param width 宽度
     * @param height 高度
     */


    private fun layoutActionButton(tv: TextView, textSize: Double, leftMargin: Double, rightMarginleft: Double, width: Double, height: Double) {
        // Converts every dp value to pixels first. The text size is then set in raw pixels, so it
        // follows screen density but not the user's font scale. Example: 14 dp at density 2 gives
        // 28 px.
        setViewMargins(tv, DensityUtils.dip2px(this, leftMargin), 0, DensityUtils.dip2px(this, rightMarginleft), 0)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(this, textSize).toFloat())
        setViewSize(tv, DensityUtils.dip2px(this, width), DensityUtils.dip2px(this, height))
    }

    /**
     * 初始化标签页
     */
    private fun initTabs() {
        // Titles go in at fixed indexes, so calling this twice would duplicate them and throw off
        // the page count.
        tabTitles.add(0, getString(StringResources.order_detail_title))
        tabTitles.add(1, getString(StringResources.order_detail_progress))
        tabTitles.add(2, getString(StringResources.order_detail_order_info))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : IndicatorAdapter() {

            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): PagerTitleView {
                val titleView = ClipPagerTitleView(context)
                titleView.text = tabTitles[index]
                titleView.setTextColor(resources.getColor(ColorResources.common_color_2a2827))
                titleView.setClipColor(resources.getColor(ColorResources.common_color_FF8833))
                titleView.setTextSize(DensityUtils.dip2px(this@SubmitterOrderDetailActivity,14.0).toFloat())
                // A tap jumps straight to the matching page without animation; the pager listener
                // then moves the indicator.
                titleView.setOnClickListener { view -> onTabClick(this@SubmitterOrderDetailActivity, index, view) }
                return titleView
            }

            override fun getIndicator(context: Context): PagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.roundRadius = DensityUtils.dip2px(this@SubmitterOrderDetailActivity,2.0).toFloat()
                indicator.lineWidth = DensityUtils.dip2px(this@SubmitterOrderDetailActivity,15.0).toFloat()
                indicator.lineHeight = DensityUtils.dip2px(this@SubmitterOrderDetailActivity,3.0).toFloat()
                indicator.yOffset = 0F
                indicator.xOffset = DensityUtils.dip2px(this@SubmitterOrderDetailActivity,11.0).toFloat()
                indicator.setColors(ColorCompat.getColor(this@SubmitterOrderDetailActivity, ColorResources.common_color_ff8833))
                return indicator
            }

            private fun onTabClick(mActivity: SubmitterOrderDetailActivity, index: Int, v: View) {
                mActivity.findViewById<SlideViewPager>(ViewIds.vpOrderDetail).setCurrentItem(index, false)
            }
        }
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        findViewById<MagicIndicator>(ViewIds.miOrderDetail).navigator = commonNavigator
        // Must run after the titles are added, because initViewPager reads their count for the
        // offscreen limit.
        initViewPager()
    }

    /**
     * Every action result below ends in a reload, a finish or another screen, so the page reflects
     * what the server accepted.
     */
    override fun initData() {
        //工单详情
        observe(viewModel.orderDetailBean) { order ->
            orderDetail=order
            refreshViews(order)
        }
        //工单提醒
        observe(viewModel.orderReminderBean) { _ ->
            ToastUtil.showBgResourceMsgColor(getString(StringResources.remind_order_success_tips))
            // Disabled at once so the reminder cannot be sent twice; the reload that follows may
            // enable it again if canReminder allows.
            findViewById<TextView>(ViewIds.tvRemindOrder).setEnabled(false)
            loadOrderDetail()
        }
        //撤单
        observe(viewModel.orderBackOutBean) { _ ->
            if(AppSettings.BACK_OUT_ORDER_TYPE==1){
                finish()
            }else{
                loadOrderDetail()
            }
        }
        //驳回工单
        observe(viewModel.orderRejectSuccess) { _ ->
            ToastUtil.showBgResourceMsgColor(getString(StringResources.rejected_order))
            findViewById<TextView>(ViewIds.tvRejectOrder).setEnabled(false)
            loadOrderDetail()
        }
        //工单关闭
        observe(viewModel.orderCloseBean) { _ ->
            if(AppSettings.CLOSE_ORDER_TYPE==1){
                val intent = Intent(this, AppraiseActivity::class.java)
                intent.putExtra("createUser_id", orderDetail!!.createUserId.toString())
                intent.putExtra("param_handlergroupid", orderDetail!!.orderRecords[0].handlerGroupId)
                intent.putExtra("param_handlerid", orderDetail!!.orderRecords[0].handlerId)
                intent.putExtra("orderNo", orderDetail?.orderNo)
                intent.putExtra("param_topic", orderDetail?.topic)
                startActivity(intent)
            }else{
                loadOrderDetail()
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar(getString(StringResources.order_detail_title), true)
        // Registration pairs with the unregister in onDestroy; onEventReceived then gets refresh
        // events on the main thread.
        EventBusUtil.register(this)
        downloadUtils= ApkDownloader(this)
        downloadUtils.setonDownLoadListener(this)
        initTabs()
        // Read after the layout is inflated and before any refreshViews call can replace the text
        // with the edit label.
        remindLabel = findViewById<TextView>(ViewIds.tvRemindOrder).text
    }

    override fun setListener() {
        // Every button goes to onClick; tvClose and tvCloseOrder both lead to the same close
        // confirmation.
        findViewById<ImageView>(ViewIds.ivCurrentHandlerPhone).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvDispatchOrder).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvCloseOrder).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvRepealOrder).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvRemindOrder).setOnClickListener(this)
        findViewById<Button>(ViewIds.btn_submit_appraise).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvClose).setOnClickListener(this)
        findViewById<TextView>(ViewIds.tvRejectOrder).setOnClickListener(this)
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == ViewIds.tvDispatchOrder) {
            dispatchOrder()
        } else if (v?.id == ViewIds.tvClose || v?.id == ViewIds.tvCloseOrder ) {
            closeOrder()
        } else if (v?.id == ViewIds.tvRepealOrder) {
            repealOrder()
        } else if (v?.id == ViewIds.tvRemindOrder) {
            remindOrder()
        } else if (v?.id == ViewIds.ivCurrentHandlerPhone) {
            callPhone()
        } else if (v?.id == ViewIds.btn_submit_appraise) {
            openAppraise()
        } else if (v?.id == ViewIds.tvRejectOrder) {
            showRejectDialog()
        }
    }

    /**
     * 打开工单附件
     */
    fun setOnClickData(position: Int, fileDetails: WorkOrderFileDetailsBean) {
        // Builds a key for the file from the order's creation time in milliseconds followed by the
        // attachment position. Example: times 1000 and position 2 give "10002". The same key goes
        // to the downloader or the X5 viewer.
        val times = DateTimeUtil.stringToLong("${orderDetail?.createDate}", DateTimeUtil.datePattern)
        val oriURL = fileDetails.fileUrl ?: ""
        fileDetails.id
        var data:String = times.toString()
        data +=  position.toString()
        val POIURL = fileDetails.fileName ?: ""
        //文件类型：1-4 下载后打开，5 打开图片，6 X5 打开
        val fileType = fileDetails.fileType ?: ""
        // A null file type becomes "" and reaches the unsupported-format toast, as does any value
        // outside 1 to 6.
        when (fileType) {
            "1", "2", "3", "4" -> {
                // Types 1 to 4 download first. The downloader gets a lambda that starts the
                // storage permission check, and it opens the file later through onComplete.
                downloadUtils.checkPer({ checkSDPermission() },oriURL,data,POIURL)
            }
            "5" -> {
                X5WebHelper.openPicture(this, oriURL, POIURL, data, true, true)
            }
            "6" -> {
                X5WebHelper.openX5Act(this, oriURL, FileUtils.getFileNameNoExtension(POIURL), data, POIURL, 1, true, true)
            }
            else -> {
                ToastUtil.showBgResourceMsgColor(getString(StringResources.no_support_file_format))

            }
        }

    }

    /**
     * 检查SD卡权限
     */
    private fun checkSDPermission() {
        // Hands off to applySDWithPermissionCheck; applySD and the three show... methods below are
        // the steps of that storage permission flow.
        applySDWithPermissionCheck()
    }

    /**
     * Shows the downloader's explanation, then lets the pending permission request go ahead
     * without waiting for the user.
     */
    fun showWhyApplySD(request: RationaleRequest) {
        downloadUtils.showWhyApplySD()
        request.proceed()
    }

    /**
     * 拒绝SD卡权限时的提示
     */
    fun showApplySDDenied() {
        downloadUtils.showApplySDDenied()
    }

    fun showNeverAskAgainApplySD() {
        downloadUtils.showNeverAskAgainApplySD()
    }

    /**
     * 显示下载对话框
     */
    @SuppressLint("WrongConstant")
    fun applySD() {
        // Runs once storage access is available and starts the download dialog.
        downloadUtils.showDownloadingDialog()
    }

    /**
     * 下载完成回调
     * @param path 文件路径
     */
    override fun onComplete(path: String, title: String?) {
        // The extension check ignores case; rar and zip archives are left as they are, and every
        // other downloaded file opens in the X5 office viewer with its title.
        if (FileUtils.getFileExtension(path).equals("rar", false)
                || FileUtils.getFileExtension(path).equals("zip", false)) {
            //压缩包
        } else {
            X5WebHelper.openX5Office(this@SubmitterOrderDetailActivity, path,
                    FileUtils.getFileNameAndExt(path), title, true, true)
        }
    }

    /**
     * 监听事件，type为5时刷新
     */
    @Subscriber(threadMode = ThreadMode.MAIN)
    fun onEventReceived(orderEventBean: PageTypeBean) {
        // Only type 5 events reload the order; other PageTypeBean types are ignored here.
        if (orderEventBean.type == 5) {
            //页面刷新加载数据
            loadOrderDetail()
        }
    }

    /**
     * The three cancel listeners do nothing; they are passed because getDialog takes a cancel
     * listener argument.
     */
    class CallPhoneCancelListener : DialogHelper.DialogCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            //点击取消无需操作
        }
    }

    class CloseOrderCancelListener : DialogHelper.DialogCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            //点击取消无需操作
        }
    }

    /**
     * 拒绝输入框监听
     */
    class RejectTextWatcher(private val tvReject: TextView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // The text is trimmed first, so a reason made only of spaces keeps the confirm button
            // disabled.
            tvReject.setEnabled(s.trim().isNotEmpty())

        }
    }

    /**
     * 撤单输入框监听
     */
    class RepealTextWatcher(private val v: View, private val mActivity: SubmitterOrderDetailActivity) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Unlike the reject watcher, this one does not trim, so whitespace alone is enough to
            // enable the confirm button. The button's color is switched together with its enabled
            // state.
            if (s.isNotEmpty()) {
                v.findViewById<TextView>(ViewIds.btnLeft).setTextColor(mActivity.resources.getColor(ColorResources.common_color_007AFF))
                v.findViewById<TextView>(ViewIds.btnLeft).setEnabled(true)
            } else {
                v.findViewById<TextView>(ViewIds.btnLeft).setTextColor(mActivity.resources.getColor(ColorResources.common_color_8E8E93))
                v.findViewById<TextView>(ViewIds.btnLeft).setEnabled(false)
            }
        }
    }

    class RepealOrderCancelListener : DialogHelper.DialogCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            //点击取消无需操作
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so the reload in the following onResume uses the new extras.
        setIntent(intent)
        if (intent != null) {
            intent.putExtras(intent)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the two-argument overload, which ends the storage permission flow
        // started in checkSDPermission.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, which picks up edits, ratings or dispatches done
        // in other screens, except once after isPreviewPic was set.
        if (!isPreviewPic) {
            loadOrderDetail()
        }
        isPreviewPic = false
    }
}
