/*
 * An abstract base for fragments that builds the view and the view model from the subclass's two
 * type arguments. The order in onViewCreated is fixed: it creates the view model, subscribes to
 * its dialog, toast and message events, and then calls initView, setListener and initData. The
 * wait dialog belongs to the hosting BaseActivity. mHandler delivers main-thread messages to
 * handleMsg. The concrete fragment must extend this class directly with concrete type arguments,
 * because both lookups cast genericSuperclass to ParameterizedType.
 */
package com.zenvonex.libcommon.base.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.event.EventMessage
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import java.lang.reflect.ParameterizedType
import toast.ToastUtil

/**
 * The fragments' base, like BaseActivity: both type arguments are read by reflection from the
 * generic superclass; the wait dialog is the hosting BaseActivity's. lazyLoadData runs on the
 * first resume.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and only when DB is a concrete binding
     * class.
     */
    protected var mBinding: DB? = null
    protected lateinit var viewModel: VM
    /**
     * Stays false for the life of the fragment instance, so lazyLoadData does not run again when
     * the view is recreated.
     */
    private var isFirst = true

    /**
     * Messages posted here run on the main thread. The lambda returns true, so every message
     * counts as handled.
     */
    val mHandler: Handler = Handler(Looper.getMainLooper()) { handleMsg(it); true }

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun setListener()

    open fun lazyLoadData() {}

    open fun handleMsg(msg: Message) {}

    open fun handleEvent(msg: EventMessage) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = javaClass.genericSuperclass as ParameterizedType
        val dbClass = type.actualTypeArguments[1]
        // A type variable, or ViewDataBinding itself, cannot be inflated as a generated binding.
        // Those cases fall through to plain inflation and leave mBinding null.
        if (dbClass is Class<*> && ViewDataBinding::class.java != dbClass && ViewDataBinding::class.java.isAssignableFrom(dbClass)) {
            mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
            // Binding the layout to the view's lifecycle stops its LiveData observers when the
            // view is destroyed.
            mBinding?.lifecycleOwner = viewLifecycleOwner
            return mBinding?.root
        }
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before the observers and hooks that follow, because they use
        // it.
        createViewModel()
        registerDefUIChange()
        initView(savedInstanceState)
        setListener()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel() {
        val type = javaClass.genericSuperclass as ParameterizedType
        val vmClass = type.actualTypeArguments[0] as? Class<*> ?: BaseViewModel::class.java
        // The view model is scoped to this fragment, so it outlives view recreation.
        // NewInstanceFactory needs a no-argument constructor.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(vmClass as Class<VM>)
    }

    private fun registerDefUIChange() {
        // If the host is not a BaseActivity, dialog events are ignored, while toasts and messages
        // still work.
        val host = activity as? BaseActivity<*, *>
        // Observers tied to viewLifecycleOwner are removed with the view, so the next
        // onViewCreated does not stack duplicates.
        viewModel.getDefUI().showDialog.observe(viewLifecycleOwner, { host?.showDialog() })
        viewModel.getDefUI().dismissDialog.observe(viewLifecycleOwner, { host?.dismissDialog() })
        viewModel.getDefUI().toastEvent.observe(viewLifecycleOwner, { ToastUtil.show(it) })
        viewModel.getDefUI().msgEvent.observe(viewLifecycleOwner, { handleEvent(it) })
    }
}
