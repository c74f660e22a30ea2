/*
 * Turns a hold-to-talk button into speech recognition through the Baidu speech `EventManager`.
 * Call `initSpeech` first to create the engine and register `yourListener`. Call `initVideo` to
 * wire the button. Until `initSpeech` runs, `asr` is null and every `asr?.send` does nothing.
 * Pressing the button shows a microphone popup and calls `startSpeech` with the current `json`;
 * releasing it hides the popup and calls `stopSpeech`. The listener turns volume events into the
 * microphone drawable's level and passes final recognized text to `speechResult`.
 * `checkSDPermission` runs the `RECORD_AUDIO` permission check, and a grant is reported to the
 * listener set with `setICheckSDPermissionListener`.
 */
package com.zenvonex.libcommon.base.ui.activity

import android.annotation.SuppressLint
import android.os.Environment
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import toast.ToastUtil

import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.RecogResult
import com.zenvonex.libcommon.util.logutil.L

import res.R

import permissions.dispatcher.PermissionRequest

import java.io.File

import org.json.JSONObject

abstract class BaseSpeechActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<VM, DB>() {


    /**
     * Engine created by `initSpeech`; the start, stop and cancel methods and the lifecycle
     * callbacks all send commands to it.
     */
    private var asr: EventManager? = null
    var isLongClick = false
    /**
     * Stays null until `setICheckSDPermissionListener` is called, and then a granted permission
     * has no visible effect.
     */
    private var permissionListener: ICheckSDPermissionListener? = null

    private var pop: PopupWindow? = null
    private var micImage: ImageView? = null
    /**
     * Start parameters used by `startSpeech`. `accept-audio-volume` makes the engine send the
     * `asr.volume` events that drive the microphone image. `initSamplePath` replaces this value
     * with one that also records audio to a file.
     */
    private var json = "{\"accept-audio-volume\":true,\"pid\":1537,\"vad.endpoint-timeout\":0}"

    /**
     * Returns true if the path already exists or `mkdirs` creates it, and false if creation fails.
     */
    private fun makeDir(dirPath: String): Boolean {
        val file = File(dirPath)
        return if (!file.exists()) {
            file.mkdirs()
        } else {
            true
        }

    }

    open fun cancelSpeech() {
        L.d("BaseSpeechActivity:cancelSpeech")
        asr?.send("asr.cancel", null, null, 0, 0)
    }

    /**
     * Tries a `baiduASR` folder at the root of external storage first, then the app's own external
     * files folder. If neither can be created it throws. If `getExternalFilesDir` returns null,
     * the `!!` throws instead. This must run before `startSpeech` for the output file setting to
     * take effect.
     */
    open fun initSamplePath() {
        var sampleDir = Environment.getExternalStorageDirectory()
            .toString() + "/" + "baiduASR"

        if (!makeDir(sampleDir)) {
            sampleDir = getExternalFilesDir("baiduASR")!!.absolutePath
            if (!makeDir(sampleDir)) {
                throw RuntimeException("创建临时目录失败 :$sampleDir")
            }
        }
        json =
            "{\"accept-audio-data\":true,\"disable-punctuation\":false," + "\"accept-audio-volume\":true,\"pid\":1537,\"vad.endpoint-timeout\":0,\"outfile\":\"" + "$sampleDir/file.pcm\"}"
    }

    open fun initSpeech() {
        L.d("BaseSpeechActivity:初始化asr")
        asr = EventManagerFactory.create(this, "asr")
        asr?.registerListener(yourListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun initVideo(ll: RelativeLayout, tvSpeech: TextView) {
        // The popup view and its `iv_pro` image are created once per call; the volume handler
        // later changes `micImage`'s drawable level.
        val view = View.inflate(this, R.layout.popup_window_test, null)
        // The window attributes are captured here once, and both touch branches write this same
        // object back.
        val wl = window.attributes
        pop = PopupWindow(view)
        micImage = view.findViewById(R.id.iv_pro)


        // Only DOWN and UP change anything. Returning true consumes every event, so no other click
        // handling on `tvSpeech` runs.
        tvSpeech.setOnTouchListener { v, event ->
            when (event.action) {
                //按下
                MotionEvent.ACTION_DOWN -> {
                    window.attributes = wl
                    // The popup has no size until these are set; 500 by 500 pixels, centered on
                    // `ll`.
                    pop?.width = 500
                    pop?.height = 500
                    pop?.showAtLocation(ll, Gravity.CENTER, 0, 0)
                    startSpeech()
                    tvSpeech.setText(R.string.common_up_cancel)
                    tvSpeech.setTextColor(resources.getColor(R.color.common_white))
                    tvSpeech.setBackgroundColor(resources.getColor(R.color.common_color_ff8833))
                }
                //抬起
                MotionEvent.ACTION_UP -> {
                    wl.alpha = 1f
                    window.attributes = wl
                    pop?.dismiss()
                    tvSpeech.setText(R.string.common_hold_talk)
                    tvSpeech.setTextColor(resources.getColor(R.color.common_color_2a2827))
                    tvSpeech.setBackgroundColor(resources.getColor(R.color.common_white))
                    stopSpeech()
                }
            }
            true
        }
    }

    /**
     * Dismisses the popup so no window outlives the activity, then cancels recognition and
     * unregisters the listener so engine callbacks stop reaching this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        pop?.dismiss()
        asr?.send("asr.cancel", "{}", null, 0, 0)
        asr?.unregisterListener((yourListener))
        L.d("BaseSpeechActivityOn destroy")
    }

    override fun onPause() {
        super.onPause()
        // Stops any recognition still running when the activity leaves the foreground.
        asr?.send("asr.cancel", "{}", null, 0, 0)
        L.d("BaseSpeechActivityOn pause")
    }

    private val yourListener = EventListener { name, params, data, offset, length ->
        L.d("BaseSpeechActivityYourListener: $params")
        if (name == "asr.ready") {
            // 引擎就绪，可以说话，一般在收到此事件后通过UI通知用户可以说话了
        }

        when (name) {
            "asr.volume" -> {
                // Volume events with empty params are skipped, because `JSONObject` cannot parse
                // an empty string.
                if (params.isNotEmpty()) {
                    var jsonObject = JSONObject(params)
                    //音量百分比
                    var percent = jsonObject.getInt("volume-percent")
                    var db = jsonObject.getDouble("volume")
                    // Maps the 0–100 percent onto the drawable levels 3000–9000 using integer
                    // arithmetic. For example, 50 gives 3000 + 300000 / 100 = 6000, and 33 gives
                    // 3000 + 198000 / 100 = 4980.
                    micImage?.drawable?.setLevel((3000 + 6000 * percent / 100).toInt())
                    //最小3000，最大9000
                    L.d("BaseSpeechActivitylevel: ${(3000 + 6000 * percent / 100).toInt()}")
                    L.d("BaseSpeechActivityVolume1: $db")
                    L.d("BaseSpeechActivityVolume: $percent")
                }
            }
            "asr.partial" -> {
                // 识别相关的结果都在这里
                L.d("BaseSpeechActivityOnEvent: $params")
                var result = RecogResult.parseJson(params)
                // Partial events arrive repeatedly while the user speaks; only the final one is
                // passed on, using its first candidate string.
                if (result.isFinalResult) {
                    var resultText = result.resultsRecognition[0]
                    speechResult(resultText)
                }
            }
            "asr.finish" -> {
                L.d("BaseSpeechActivityFINISH: $params")
                var result = RecogResult.parseJson(params)
                if (result.hasError()) {
                    result.error // int类型的错误，dev/debug使用。建议不提示客户
                    result.subError //sub_error 也是用于输出到logcat或者给dev/debug使用。
                    L.e("BaseSpeechActivity asr error:$params")
                }
            }

        }

    }

    /**
     * 识别出最终文字时回调
     */
    open fun speechResult(text: String) {
        L.d("BaseSpeechActivity:语音转文字$text")
    }

    open fun startSpeech() {
        // 发送开始事件开始识别
        asr?.send("asr.start", json, null, 0, 0)
        L.d("BaseSpeechActivity:开始发送语音$json")
    }

    open fun stopSpeech() {
        L.d("BaseSpeechActivity:stopSpeech")
        asr?.send("asr.stop", null, null, 0, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to the dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }


    /**
     * Entry point for the recording-permission check. The result arrives through `applySD`, or as
     * one of the denial toasts.
     */
    open fun checkSDPermission() {
        applySDWithPermissionCheck()
    }

    /**
     * Run when audio related features need to be executed.
     */
    @SuppressLint("WrongConstant")
    fun applySD() {
        permissionListener?.recordAudioPermissionSuccess()
    }

    /**
     * Run when we should indicate why the permission is needed.
     *
     * @param p permission request
     */
    fun showWhyApplySD(p: PermissionRequest) {
        val text = getString(R.string.need_permission)
        ToastUtil.show(text)
        // The toast is followed at once by the system permission request; no user confirmation is
        // awaited.
        p.proceed()
    }

    /**
     * Run when permission denied.
     */
    fun showApplySDDenied() {
        val text = getString(R.string.permission_denied)
        ToastUtil.show(text)
    }

    /**
     * Run when permission denied with checked "Never ask again".
     */
    fun showNeverAskAgainApplySD() {
        val text = getString(R.string.permission_denied_hint)
        ToastUtil.show(text)
    }


    /**
     * A later call replaces the earlier listener, and passing null stops grant notifications.
     */
    fun setICheckSDPermissionListener(listener: ICheckSDPermissionListener?) {
        permissionListener = listener
    }

    interface ICheckSDPermissionListener {
        // 录音权限授权成功
        fun recordAudioPermissionSuccess()
    }
}
