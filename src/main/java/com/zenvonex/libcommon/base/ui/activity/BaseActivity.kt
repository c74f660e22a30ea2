/*
 * Provides an abstract activity base that puts a generic view model and a layout, with or without
 * data binding, into a shared shell layout. It also supplies the toolbar, the waiting dialog, and
 * the loading, error and empty-page handling. onCreate fixes the order: it builds the layout,
 * creates the view model from the class's first type argument, observes the view model's UI events
 * and runs injection. It then calls the subclass hooks initView, setListener and initData.
 * Loading, error and toolbar views come from view stubs that are inflated on first use and reused
 * afterwards. The waiting dialog is built once in onCreate and later shown or dismissed through
 * the view model's events.
 */
package com.zenvonex.libcommon.base.ui.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ColorRes
import app.base.DrawableRes
import app.base.Id
import app.base.LayoutRes
import app.base.StringIds
import app.base.StyleRes
import app.glide.ImageLoadBuilder
import toast.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.base.ui.IBaseView
import com.zenvonex.libcommon.base.ui.fragment.IKToolbar
import com.zenvonex.libcommon.util.PageManager
import com.zenvonex.libcommon.util.PageStateListener
import com.zenvonex.libcommon.util.StatusBarUtil
import com.umeng.analytics.MobclickAgent
import java.lang.reflect.ParameterizedType
import app.event.EventMessage
import com.alibaba.android.arouter.launcher.ARouter as ComponentInjector

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),IBaseView ,View.OnClickListener{
    protected var mBinding: DB? = null
    /**
     * The renamed JVM getter keeps the generated property accessor from clashing with the explicit
     * getViewModel below; the same applies to mToolbar and getMToolbar.
     */
    @get:JvmName("viewModelValue")
    protected lateinit var viewModel: VM
    private var isFirst: Boolean = true
    private var waitDialog: Dialog? = null
    /**
     * Holds the view whose id avoidDoubleClick may have set to 0, so that its id can be given back
     * when another control is clicked.
     */
    private var clickView: View? = null //被持有的View
    /**
     * The interval in milliseconds that avoidDoubleClick uses to decide whether two clicks are too
     * close together.
     */
    private val SPACE_TIME = 600 //设置间隔的时间
    private var lastClickTime: Long = 0  //最新的点击时间
    /**
     * -1 means no click has been recorded yet; otherwise this holds the real id of the last
     * tracked control.
     */
    private var oldId = -1;  //默认ID,按需要可以更改
    /**
     * The loading and error views are inflated from their view stubs on first use and kept for
     * reuse.
     */
    var loadingView: View? = null
    var errorView: View? = null
    var pageManager: PageManager? = null
    @get:JvmName("mToolbarValue")
    var mToolbar: IKToolbar? = null

    fun getViewModel(): VM = viewModel

    fun getMToolbar(): IKToolbar? = mToolbar

    override fun hideLoading() {
        loadingView?.visibility = View.GONE
    }
    override fun onClick(v: View?) {
        // Every click that goes through this listener updates the double-click tracking state; the
        // base class does nothing else with it.
        v?.let { avoidDoubleClick(it) };
    }


    /**
     * 简述：通过DataBinding加载布局
     */
    private fun bindContentView() {
        //嵌套界面
        setContentView(LayoutRes.activity_base)
        // The layout is inflated with the container as its parent but not attached, so its layout
        // params resolve against the container before it is added below.
        mBinding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId(),
            findViewById(Id.mContainer),
            false
        )
        // Setting the lifecycle owner lets LiveData-bound expressions in the layout update while
        // the activity is active.
        mBinding?.lifecycleOwner = this;
        findViewById<FrameLayout>(Id.mContainer).addView(mBinding?.root)
    }

    /**
     * 简述：通过反射获取泛型参数创建ViewModel
     */
    private fun createViewModel() {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Type argument 0 is VM; an argument that is not a plain class falls back to
            // BaseViewModel. The concrete activity must extend BaseActivity with type arguments
            // directly; otherwise viewModel is never assigned, and reading it in
            // registerDefUIChange throws.
            val typeArgument = type.actualTypeArguments[0]
            val modelClass: Class<*> = if (typeArgument is Class<*>) {
                typeArgument
            } else {
                BaseViewModel::class.java
            }
            // NewInstanceFactory builds the model through its no-argument constructor, and the
            // provider returns the same instance for this activity across configuration changes.
            viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
                modelClass as Class<VM>
            )
        }
    }

    /***
     * 简述：获取加载框
     */
    private fun getProgressDialog(): Dialog {
        // The dialog is built only on the first call; later calls reuse it.
        if (waitDialog == null) {
            val view = LayoutInflater.from(this).inflate(LayoutRes.basic_view_dialog_wait, null)
            val dialog = Dialog(this, StyleRes.loading_dialog) // 自定义dialog 样式
            // Pressing back while the dialog is showing closes both the dialog and the activity,
            // because setCancelable(false) turns off the normal back dismissal.
            dialog.setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    finish()
                    true
                } else {
                    false
                }
            }
            waitDialog = dialog
            waitDialog!!.setCancelable(false)
            // The 230 by 230 values are raw pixel sizes for the dialog content.
            waitDialog!!.setContentView(
                view,
                LinearLayoutCompat.LayoutParams(230, 230)
            )
        }
        // The dialog is left hidden, so calling this from onCreate only prepares it.
        waitDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        return waitDialog!!
    }

    /**
     * 简述：初始化绑定的数据
     */
    private fun initViewDataBinding() {
        //获取泛型参数
        val type = javaClass.genericSuperclass
        // Type argument 1 is DB; the cast assumes the direct superclass is parameterized, as in
        // createViewModel.
        val aClass =
            (type as ParameterizedType).actualTypeArguments[1] as Class<DB>
        // Only a strict subclass of ViewDataBinding takes the data-binding path; declaring DB as
        // ViewDataBinding itself selects plain inflation and leaves mBinding null.
        if (ViewDataBinding::class.java != aClass && ViewDataBinding::class.java.isAssignableFrom(
                aClass
            )
        ) {
            //嵌套界面
            bindContentView()
        } else {
            //非DataBinding界面
            setContentView(LayoutRes.activity_base)
            val view = LayoutInflater.from(this).inflate(
                layoutId(),
                findViewById(Id.mContainer), false
            )
            view?.let { findViewById<FrameLayout>(Id.mContainer).addView(view) }
        }
        // Every activity except one whose simple class name is SplashActivity gets a toolbar
        // titled with the app name.
        if ("SplashActivity" != this::class.java.simpleName) {
            setToolBar(resources.getString(StringIds.app_name),true)
        }
        //创建ViewModel
        createViewModel()
    }

    /***
     * 简述:注册UI事件
     */
    private fun registerDefUIChange() {
        //显示弹窗
        viewModel.getDefUI().showDialog.observe(this, { showDialog() })

        //隐藏弹窗
        viewModel.getDefUI().dismissDialog.observe(this, { dismissDialog() })

        //toast
        viewModel.getDefUI().toastEvent.observe(this, { ToastUtil.show(it) })

        // Messages from the view model reach subclasses through the overridable handleEvent.
        viewModel.getDefUI().msgEvent.observe(this, { handleEvent(it) })
    }

    /**
     * Changes view ids instead of returning a result. A second click on the tracked control within
     * SPACE_TIME sets its id to 0, and a click after SPACE_TIME gives the id back. For example,
     * clicks on id 5 at 0, 300 and 1000 ms record 5, then set the id to 0, then restore 5. A view
     * with id 0 clicked again within SPACE_TIME matches no branch and keeps id 0.
     */
    open fun avoidDoubleClick(v: View) {
        if (oldId == -1) {
            //第一次点击
            clickView = v
            lastClickTime = System.currentTimeMillis()
            oldId = v.id
            return
        }
        if (v.id == oldId) {
            //同一控件连续点击两次
            if (System.currentTimeMillis() - lastClickTime < SPACE_TIME) {
                //历史点击时间与当前点击时间小于SPACE_TIME
                clickView = v
                v.id = 0
                return
            }
            lastClickTime = System.currentTimeMillis()
            return
        } else if (v.id == 0) {
            //不是同一控件恢复
            if (System.currentTimeMillis() - lastClickTime > SPACE_TIME) {
                lastClickTime = System.currentTimeMillis()
                v.id = oldId
                return
            }
        } else {
            //不是同一控件不能在SPACE_TIME恢复
            lastClickTime = System.currentTimeMillis()
            // Clicking a different control first gives the previous one its recorded id back, then
            // starts tracking the new one.
            clickView?.id = oldId
            clickView = v
            oldId = v.id
            return
        }
    }


    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 绑定页面布局
     */
    abstract fun layoutId(): Int

    /**
     * 初始化布局
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 点击事件的监听
     */
    open fun setListener() {}

    /**
     * 简述：隐藏dialog
     */
    fun dismissDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        waitDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     *简述: 处理状态栏
     * isDark true 黑色主题 | false 白色主题
     */
    @SuppressLint("ResourceAsColor")
    open fun handleStatusBar(statusBarColor: Int, isDark: Boolean = true) {
        // isDark sets the icon darkness of both the status bar and the navigation bar. The
        // ImmersionBar call below then makes the status bar transparent with a matching font
        // color.
        StatusBarUtil.instance.setStatusBarColorIcon(this, statusBarColor, isDark, isDark)
        //状态栏暗色主题
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(isDark)
            .navigationBarDarkIcon(isDark)
            .init()
    }

    // ----------------------------------- 生命周期操作 ------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        // initViewDataBinding must run before registerDefUIChange because it is where viewModel is
        // assigned. Injection runs before initView so injected fields are ready for the subclass
        // hooks, and the dialog is built after initData.
        super.onCreate(savedInstanceState)
        //初始化binding数据
        initViewDataBinding()

        //注册UI事件
        registerDefUIChange()

        // 依赖注入
        ComponentInjector.getInstance().inject(this)

        //初始化布局
        initView(savedInstanceState)

        //点击事件的监听
        setListener()

        //初始化数据
        initData()

        //初始化加载框
        getProgressDialog()

        //设置状态栏
        handleStatusBar(ColorRes.common_white, true);
    }

    /**
     * Paired with onResume so the analytics agent can measure the time spent on this page.
     */
    override fun onPause() {
        super.onPause()
        // 统计
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()

        // 统计
        MobclickAgent.onResume(this)
    }

    override fun onDestroy() {
        // The dialog is dismissed before super so its window does not outlive the activity's
        // window.
        dismissDialog()
        super.onDestroy()
    }

    /**
     *  打开其他的Activity
     */
    protected fun openActivity(pClass: Class<*>, pBundle: Bundle?) {
        val intent = Intent(this, pClass)
        // Extras are attached only when a bundle is given.
        if (pBundle != null) {
            intent.putExtras(pBundle)
        }
        startActivity(intent)
    }

    /**
     *  头部
     */
    protected fun setToolBar(
        title: CharSequence,
        hasTitleBar: Boolean = true
    ) {
        // The title stub can be inflated only once, so the resulting toolbar is cached in mToolbar
        // and later calls just update it.
        if (hasTitleBar) {
            if (mToolbar == null) {
                val titleLayoutVs = findViewById<ViewStub>(Id.vsTitleLayout).inflate()
                mToolbar = titleLayoutVs as IKToolbar;
            }
        } else {
            // This branch returns early after hiding the toolbar. When no toolbar exists and none
            // is wanted, nothing is inflated and nothing changes.
            if (mToolbar != null) {
                mToolbar?.visibility = View.GONE
                return
            }
        }
        mToolbar?.let {
            it?.visibility = View.VISIBLE
            it?.setMainTitle(title)
            // The left title action finishes the activity and runs a shared-element return
            // transition if one is set.
            it?.setLeftTitleClickListener {
                supportFinishAfterTransition()
            }
        }
    }

    /**
     *简述: 事件处理
     */
    open fun handleEvent(msg: EventMessage) {

    }

    /**
     *  加载对话框
     */
    fun showDialog() {
        // Finishing or destroyed activities are skipped so no dialog window is attached to a page
        // that is going away. Nothing is shown if the dialog has not been built yet.
        if (!isFinishing && !isDestroyed) {
            waitDialog?.let {
                if (!it.isShowing) it.show()
            }
        }
    }

    /**
     *  刷新
     */
    protected open fun onRefresh() {}

    /**
     *简述: 显示错误处理
     */
    protected fun showError() {
        // On the first call the error stub is inflated. Its click shows the wait dialog and calls
        // onRefresh, so subclasses reload by overriding onRefresh.
        dismissDialog()
        if (errorView == null) {
            errorView = findViewById<ViewStub>(Id.vsError).inflate()
            errorView?.setOnClickListener {
                showDialog()
                onRefresh()
            }
        } else {
            errorView?.visibility = View.VISIBLE
        }
        // mBinding is null on the plain-layout path, so there only the error view changes.
        mBinding?.root?.visibility = View.GONE
    }

    /**
     *  加载中
     */
    override fun showLoading() {
        if (!isFinishing && !isDestroyed) {
            if (loadingView == null) {
                // The loading view is inflated once, after which only its visibility is toggled;
                // hideLoading sets it back to GONE.
                loadingView = findViewById<ViewStub>(Id.vsLoading).inflate()
            }
            if (loadingView == null || loadingView!!.visibility != View.VISIBLE) {
                loadingView?.visibility = View.VISIBLE
            }
            // The wait drawable is loaded again on every call, and any error view shown earlier is
            // hidden.
            ImageLoadBuilder.create(findViewById<ImageView>(Id.img_progress))
                .loadDrawable(DrawableRes.basic_loading_wait_dialog)
            errorView?.visibility = View.GONE
        }
    }

    /**
     *  隐藏对话框并提示
     */
    fun dismissDialog(toast: String) {
        waitDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                // The toast appears only if the dialog was actually showing and the text is not
                // empty.
                if (toast.isNotEmpty()) {
                    ToastUtil.show(toast)
                }
            }
        }
    }

    /**
     *  加载数据为空时候的回调函数
     */
    open fun doEmpty(emptyView: View) {}

    /**
     * 网路错误
     */
    open fun doNet() {}

    /**
     * 获取网络页面回调
     */
    fun getEView(view: View) {
        // Wraps the given view in a PageManager that sends empty-view clicks to doEmpty and
        // retries to doNet, both of which subclasses override.
        pageManager = PageManager.init(view, object : PageStateListener() {
            override fun onEmptyViewClicked(emptyView: View) {
                Log.e("PageManager", "===>> 数据为空")
                doEmpty(emptyView)
            }

            override fun onReallyRetry() {
                Log.e("PageManager", "===>> 网络问题")
                doNet()
            }
        })
    }

}
