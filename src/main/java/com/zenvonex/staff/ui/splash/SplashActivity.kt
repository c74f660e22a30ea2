/*
 * Routes the app at launch. A signed-out user goes straight to the login route; a signed-in user
 * first has the view model verify the session, then passes a local fingerprint or gesture check
 * before reaching the main route. initData sets up observers on the view model before it calls
 * getVerify or login. The verify observer tries fingerprint first, then the gesture dialog, then
 * main. Every path ends in login or main, and each of those navigates by ARouter path and finishes
 * this activity, while the page field counts wrong gestures across callbacks.
 */
package com.zenvonex.staff.ui.splash

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import java.io.DataInputStream

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.example.libthirdparty.zhuyun.view.GestureLockViewGroup
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.Base64Helper
import com.zenvonex.libcommon.util.DialogHelper
import com.zenvonex.libcommon.util.EmoticonFilter
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.ext.observe
import com.zenvonex.libcommon.util.logutil.L
import com.zenvonex.staff.R
import auth.SignalAuthApi
import toast.ToastUtil
import app.auth.callback.JwtCallback
import kotlinx.android.synthetic.main.dialog_me_gesture_layout.view.*

class SplashActivity : BaseActivity<SplashViewModule, ViewDataBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun setListener() {
    }

    override fun initData() {
        //client秘钥
        val keyclient = ByteArray(BaseApp.getInstance().getAssets().open("client.bks").use { it.available() })
        // The array is sized from available() on a first stream, then the asset is opened again
        // and readFully fills it; readFully throws EOFException if the second stream ends before
        // the array is full.
        BaseApp.getInstance().getAssets().open("client.bks").use { DataInputStream(it).readFully(keyclient) }
        // ISO-8859-1 maps each byte to exactly one char, so this string has as many chars as
        // keyclient has bytes, e.g. 3 bytes give a 3-char string.
        val atkclient = String(keyclient, Charsets.ISO_8859_1)
        // Base64 text of the same asset bytes, four output chars for every three input bytes.
        val clientToBase64 = Base64Helper.base64Encode2String(keyclient)
        val clientBase64 = Base64Helper.base64Decode("AAAAAQAAABT9w0tQ+Gk9JlaXC90TYrWy33ilagAABCQEACg0NmNjNTYwODFiYmU4MDRhY2VkMTZmYmIwZjYyOWFlZTc4ZTU5YzdlAAABcPcSFnkAAAABAAVYLjUwOQAAAuAwggLcMIIBxAIJAJSUoLcHWu7rMA0GCSqGSIb3DQEBCwUAMHUxCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdCRUlKSU5HMRAwDgYDVQQHDAdCRUlKSU5HMQ4wDAYDVQQKDAVJS0FORzEOMAwGA1UECwwFSUtBTkcxIjAgBgNVBAMMGXVhdC5hcHBlbXBsb3llZS5pa2FuZy5jb20wHhcNMjAwMzAzMDc1ODE1WhcNMzAwMzAxMDc1ODE1WjBvMQswCQYDVQQGEwJDTjEQMA4GA1UECAwHQkVJSklORzEQMA4GA1UEBwwHQkVJSklORzELMAkGA1UECgwCSUsxCzAJBgNVBAsMAklLMSIwIAYDVQQDDBl1YXQuYXBwZW1wbG95ZWUuaWthbmcuY29tMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDID7YVVlbkWCVYKoB4JoLmtQqR73HjB03iHwFej6/Wh8VcCteDgExo5yB6VU3ulQElZrw3BE/30P5l91UZ0TRun051ycimREHm8jJv+stY4eIEOjQYvp/Sq7WvkdUePhHn2TzphmREI4Zt8jBF5hz96GCsj90Mi4zbvsB9xKRwNwIDAQABMA0GCSqGSIb3DQEBCwUAA4IBAQCqw1ovHJc7HSJZgejiG4bCYEz4g5++D3BJWunHBeMAIWWgQ4YVRcWqKt+JkORopTuw6npZv+2uwPtFDx3y8W3gZlw0S0bJtpRTMN7B2mfmK82T6szX0ZibXZ4JhucKOjMYZjZfcJGDNGyDFKTg5KxXcbd8ZJj4SF/0+0WGv6LSdCTlatEbOHxYs0FGds3f75D6/T426NmEJ5i8xfozAYwe4rICyVUpg2vyutvS0b8Wvi1ouqO8KhDp8JCQPFVhkZN3vCwHBO61vxRHbZjSwILlO6FfozaRDNmYkQt/qYc5NjC42iuf88/j4HdLtQhg7UCEvu5xMvxAqQ89M1fkmSdOAAACrAAAABTGBJFT0x9TvSj4UzPiZ8GA8LobkAAABVzswxz+dbXHasvnSu9QDROn0mUUgDWGEiR7RKb9lBp4jgolmU+tPqrEy1tkbNRDljbrXIpZWz+rERzVOujcTNr867D+i4j8fuMEgm/mxU/C+J3iblVJvgSDaVvxuFqmoW0DLD31fmTholCFZA1zQog9eObVRoeGtyn7c2PG7QnVkHZIy8r0sjXSjDPMDQtTymUW/7ZJzKXcckdMXCkYPX+tXwVxABKBIHGKhBVH2eMvML+hPLEuWJJnAxEwcbEAMmTXAPDijMIBV1KJoidPFFBg+BXGtRWy/3q/MI3AOZ0udseNbw7LkOtU8tfILJYWQDUGls1o8tZuzKVvwtt2nvL7LTmp6iLkT+WaTdcbmdC7AqkH6joaz2vkBDgksQrxZSVbv2kXq4m/CftjQlk3Zfz/z0scf9DGrZNC1cDOR4Iop6tajkHX6IDHHnYSp8mRVA8WKWtQVQoHzt80mE3jkIiAg2RHkdjI3Y62m3TkzWRK+Ji5OgTO9pthzpRvGLx9ReKku4G+VS5HX36519UovjvjpNh4tixjDtwwXwhjm2yScsq4+arRnizS+k1BB3VhRSI0gV/7xHY1NzK/5AayxuinjMPYGHTKLzJbdqeWOzUXyZvYjq9ulT93ha1UGHxP8csxnzhUpf2qi8+/cHJX+n8BKNcAE59pV5QpTY8NssePdbOI1IEYjNQEvTv5bUedUbTJGbvBRIymXuFhGkaZ1L5QcigHGUf+vJiSeNuLRmeRg9NHscz79SMLnzZTMFzczTCxzY0ZtxvS5oMYwdWgg7qHkr7VcrYjkjfULG9+A4Zd4jfD7fvgYQZw9qu4qT2AWRuv9FMqPJ1aRXWfDxkD5PvzfrtzinfWV0IVSf0+WDehNwCmU2qMW0ibLmjK5uGRlZS0zr2UOw==")
        //公钥秘钥
        val truststorekey = ByteArray(BaseApp.getInstance().getAssets().open("truststore.bks").use { it.available() })
        // Same two-step read as the client asset: size from one stream, fill from a freshly opened
        // one.
        BaseApp.getInstance().getAssets().open("truststore.bks").use { DataInputStream(it).readFully(truststorekey) }
        val trustclientToBase64 = Base64Helper.base64Encode2String(truststorekey)
        val trustclientBase64 = Base64Helper.base64Decode("AAAAAQAAABT9w0tQ+Gk9JlaXC90TYrWy33ilagAABCQEACg0NmNjNTYwODFiYmU4MDRhY2VkMTZmYmIwZjYyOWFlZTc4ZTU5YzdlAAABcPcSFnkAAAABAAVYLjUwOQAAAuAwggLcMIIBxAIJAJSUoLcHWu7rMA0GCSqGSIb3DQEBCwUAMHUxCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdCRUlKSU5HMRAwDgYDVQQHDAdCRUlKSU5HMQ4wDAYDVQQKDAVJS0FORzEOMAwGA1UECwwFSUtBTkcxIjAgBgNVBAMMGXVhdC5hcHBlbXBsb3llZS5pa2FuZy5jb20wHhcNMjAwMzAzMDc1ODE1WhcNMzAwMzAxMDc1ODE1WjBvMQswCQYDVQQGEwJDTjEQMA4GA1UECAwHQkVJSklORzEQMA4GA1UEBwwHQkVJSklORzELMAkGA1UECgwCSUsxCzAJBgNVBAsMAklLMSIwIAYDVQQDDBl1YXQuYXBwZW1wbG95ZWUuaWthbmcuY29tMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDID7YVVlbkWCVYKoB4JoLmtQqR73HjB03iHwFej6/Wh8VcCteDgExo5yB6VU3ulQElZrw3BE/30P5l91UZ0TRun051ycimREHm8jJv+stY4eIEOjQYvp/Sq7WvkdUePhHn2TzphmREI4Zt8jBF5hz96GCsj90Mi4zbvsB9xKRwNwIDAQABMA0GCSqGSIb3DQEBCwUAA4IBAQCqw1ovHJc7HSJZgejiG4bCYEz4g5++D3BJWunHBeMAIWWgQ4YVRcWqKt+JkORopTuw6npZv+2uwPtFDx3y8W3gZlw0S0bJtpRTMN7B2mfmK82T6szX0ZibXZ4JhucKOjMYZjZfcJGDNGyDFKTg5KxXcbd8ZJj4SF/0+0WGv6LSdCTlatEbOHxYs0FGds3f75D6/T426NmEJ5i8xfozAYwe4rICyVUpg2vyutvS0b8Wvi1ouqO8KhDp8JCQPFVhkZN3vCwHBO61vxRHbZjSwILlO6FfozaRDNmYkQt/qYc5NjC42iuf88/j4HdLtQhg7UCEvu5xMvxAqQ89M1fkmSdOAAACrAAAABTGBJFT0x9TvSj4UzPiZ8GA8LobkAAABVzswxz+dbXHasvnSu9QDROn0mUUgDWGEiR7RKb9lBp4jgolmU+tPqrEy1tkbNRDljbrXIpZWz+rERzVOujcTNr867D+i4j8fuMEgm/mxU/C+J3iblVJvgSDaVvxuFqmoW0DLD31fmTholCFZA1zQog9eObVRoeGtyn7c2PG7QnVkHZIy8r0sjXSjDPMDQtTymUW/7ZJzKXcckdMXCkYPX+tXwVxABKBIHGKhBVH2eMvML+hPLEuWJJnAxEwcbEAMmTXAPDijMIB")

        // fingerprint check first, gesture as fallback, otherwise straight to main
        observe(viewModel.mVerifyResponse) {
            // Both flags are read on each emission with a default of false, so a missing
            // preference counts as the option being off.
            val fingerprintflag = PreferenceHelper.getBoolean(this@SplashActivity,"user_type","user_user_encryptedstring",false)
            val gestureflag = PreferenceHelper.getBoolean(this@SplashActivity,"user_type","sp_user_is_gesture",false)
            // Fingerprint takes priority. The gesture dialog is reached here only when fingerprint
            // is off, or when the fingerprint check below fails.
            if (fingerprintflag){
                SignalAuthApi.Builder()
                    .frSignalAuth(this@SplashActivity,object :JwtCallback{
                        // On a fingerprint error the message is appended to the toast, then the
                        // user falls back to the gesture dialog if gestures are enabled, otherwise
                        // to login.
                        override fun error(code: String, message: String) {
                            L.e("指纹单次认证有误："+message)
                            ToastUtil.showBgResourceMsgColor(getString(R.string.txt_open_fingerprint)+message)
                            if (gestureflag) gestureDialog() else login()
                        }
                        override fun signalAuthSuccess(isSuccess: Boolean) {
                            L.e("单次认证：$isSuccess")
                            // Only a true result goes to main; false takes the same fallback as an
                            // error, so a failed fingerprint never reaches main directly.
                            if (isSuccess) main() else if (gestureflag) gestureDialog() else login()
                        }
                    })
            }else if (gestureflag){
                gestureDialog()
            }else{
                // Neither local check is enabled, so a verified session goes straight to main.
                main()
            }
        }

        // Any emission here sends the user to login, separate from the verify flow above.
        observe(viewModel.mToLogin) { login() }

        L.e("SplashActivity---->>>initData---${AccountManager.isLogin()} + ${SplashActivity::class.java.simpleName}")
        // The observers are registered before this branch runs, so whatever the view model posts
        // after getVerify is handled. A signed-out user never sees the fingerprint or gesture
        // checks.
        if (AccountManager.isLogin()){
            viewModel.getVerify()
        }else{
            login()
        }
    }

    // Counts wrong gestures. It is an activity field that nothing shown here resets, so the count
    // carries over if gestureDialog is opened again on the same instance.
    var page = 0
    // Shows the gesture lock dialog and sends each finished pattern to signalGestureAuth. The
    // result, or the cancel button, decides between main, a retry and login.
    fun gestureDialog(){
        val mLayoutInflater = LayoutInflater.from(this)
        val mTradeDialogV = mLayoutInflater.inflate(R.layout.dialog_me_gesture_layout,null)
        var mTradeDialog: AlertDialog? = null
        // getInstance() is called with a safe call, so mTradeDialog may stay null; the dismiss
        // calls below all use ?. for that reason.
        mTradeDialog = DialogHelper.getInstance()?.getCustomViewDialog(this, mTradeDialogV)
        // The dialog is shown only while the activity is not finishing, but the listeners below
        // are attached to the view in every case.
        if (!isFinishing && mTradeDialog != null) {
            mTradeDialog!!.show()
        }
        mTradeDialogV.meDialogCancelTv.setOnClickListener {
            onDialogCancelClick(mTradeDialog, this, it)
        }
        mTradeDialogV.meDialogGestureGLVG.setOnGestureLockViewListener(object : GestureLockViewGroup.OnGestureLockViewListener {
            override fun onBlockSelected(cId: Int) {
                Log.e("onGestureLockView:","onBlockSelected")
            }
            override fun onGestureEvent(matched: Boolean) {
                Log.e("onGestureLockView:","onGestureEvent:$matched")
            }
            override fun onUnmatchedExceedBoundary() {
                Log.e("onGestureLockView","onUnmatchedExceedBoundary")
            }
            // choose is the list of selected block ids from GestureLockViewGroup; it goes through
            // EmoticonFilter.splitString before the auth call.
            override fun onLastChoose(choose: MutableList<Int>) {
                Log.e("onGestureLockView:", "onLastChoose")
                SignalAuthApi.Builder()
                    .signalGestureAuth(baseContext, EmoticonFilter.splitString(choose),object :
                        JwtCallback {
                        // Any error dismisses the dialog and goes to login at once, whatever the
                        // current value of page.
                        override fun error(code: String, message: String) {
                            L.e("手势单次认证有误：$message")
                            ToastUtil.showBgResourceMsgColor(getString(R.string.sign_in_failed)+message)
                            mTradeDialog?.dismiss()
                            login()
                        }
                        override fun signalAuthSuccess(isSuccess: Boolean) {
                            L.e("单次认证：$isSuccess")
                            if (isSuccess){
                                mTradeDialog?.dismiss()
                                main()
                            }else if(page<5){
                                // a limited number of wrong gestures before falling back to login
                                page += 1
                                // With page starting at 0, wrong attempts one to five each show
                                // this toast and raise page to 5. On the sixth, page is no longer
                                // below 5, so the else branch dismisses and goes to login.
                                ToastUtil.showBgResourceMsgColor(getString(R.string.gesture_input_error))
                            }else{
                                mTradeDialog?.dismiss()
                                login()
                            }
                        }
                    })
            }
        })
    }
    // Cancel only acts while the dialog is showing; it then dismisses it and routes through the
    // given activity's login.
    private fun onDialogCancelClick(mTradeDialog: AlertDialog?, activity: SplashActivity, view: View) {
        if (mTradeDialog?.isShowing!!) {
            mTradeDialog!!.dismiss()
            activity.login()
        }
    }

    fun login(){
        // finish() after navigation removes the splash from the back stack, so pressing back from
        // login does not return here.
        ARouter.getInstance().build("/login/LoginActivity").navigation()
        finish()
    }
    fun main(){
        // Same pattern as login: open the main route, then finish so the splash cannot be returned
        // to.
        ARouter.getInstance().build("/main/MainActivity").navigation()
        finish()
    }
}
