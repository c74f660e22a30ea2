package com.zenvonex.libcommon.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.EventMessage
import com.google.gson.JsonParseException
import com.zenvonex.libnetwork.ResERROR
import com.zenvonex.libnetwork.ResponseThrowable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Runs requests in viewModelScope (main thread) and tells the screen through defUI when to show
 * the wait dialog, a toast or an event.
 */
open class BaseViewModel : ViewModel() {

    @JvmField
    val defUI = UIChange()

    fun getDefUI(): UIChange = defUI

    /**
     * block runs on the main thread; any failure reaches error as a ResponseThrowable, then
     * complete runs. The wait dialog is shown around it when isShowDialog.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = { defUI.toastEvent.value = it.errMsg },
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true,
        isShowToast: Boolean = false
    ): Job = viewModelScope.launch {
        if (isShowDialog) defUI.showDialog.value = ""
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val t = handleException(e)
            if (isShowToast) defUI.toastEvent.value = t.errMsg
            error(t)
        } finally {
            if (isShowDialog) defUI.dismissDialog.value = ""
            complete()
        }
    }

    /** The same, for callers naming the flag showLoading. */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit,
        showLoading: Boolean
    ): Job = launch(block, error, complete, showLoading, false)

    /** The same, for callers naming the block request. */
    fun launch(
        isShowDialog: Boolean = true,
        request: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = { defUI.toastEvent.value = it.errMsg },
        complete: suspend CoroutineScope.() -> Unit = {}
    ): Job = launch(request, error, complete, isShowDialog, false)

    /** The same, for callers naming the parts tryBlock / catchBlock / finallyBlock. */
    fun launch(
        showLoading: Boolean = false,
        tryBlock: suspend () -> Unit,
        catchBlock: suspend (ResponseThrowable) -> Unit = {},
        finallyBlock: suspend () -> Unit = {}
    ): Job = launch({ tryBlock() }, { catchBlock(it) }, { finallyBlock() }, showLoading, false)

    private fun handleException(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(e.code().toString(), e.message())
        is JsonParseException -> ResponseThrowable(ResERROR.PARSE_ERROR)
        is SocketTimeoutException -> ResponseThrowable(ResERROR.TIMEOUT_ERROR)
        is ConnectException, is UnknownHostException -> ResponseThrowable(ResERROR.NETWORK_ERROR)
        else -> ResponseThrowable(ResERROR.UNKNOWN.key, e.message ?: ResERROR.UNKNOWN.value)
    }

    /**
     * What the screen observes: showDialog / dismissDialog carry no value worth reading.
     */
    inner class UIChange {
        val showDialog = MutableLiveData<String>()
        val dismissDialog = MutableLiveData<String>()
        val toastEvent = MutableLiveData<String>()
        val msgEvent = MutableLiveData<EventMessage>()
    }
}
