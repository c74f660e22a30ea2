/*
 * Scan screen that hands the scanned string back to its caller as the "code" extra with RESULT_OK,
 * then closes. A countdown built and started in initData shows a centered toast when it runs out,
 * then restarts itself, so the reminder repeats until a result, onStop or onDestroy cancels it.
 * The flashlight and back icons share one click handler.
 */
package com.zenvonex.workbench.ui

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import app.resources.LayoutRes
import app.resources.StringResources
import app.resources.ViewIds
import toast.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.yxing.ScanCodeActivity

/**
 * ARouter opens this screen by this path string.
 */
@Route(path = "/ob/ScanActivity")
class ScanActivity : ScanCodeActivity(), View.OnClickListener,ScanCodeActivity.OnScanCodeListener {
    override fun getLayoutId() = LayoutRes.activity_scan

    /**
     * 60 * 1000 = 60000 ms per cycle; with the 1000 ms tick, onTick fires about once a second and
     * does nothing.
     */
    private var totalDurationMillis: Long = 60 * 1000 // 60秒
    private var tickIntervalMillis: Long = 1000 // 1秒
    private var countDownTimer: CountDownTimer? = null

    override fun initData() {
        super.initData()
        findViewById<ImageView>(ViewIds.flashlight).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.imgBack).setOnClickListener(this)

        // startCountdown only assigns the timer, so it must come before start(), which would do
        // nothing on null.
        startCountdown()
        countDownTimer?.start()
        getScanCodeActivity().setOnItemListener(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == ViewIds.flashlight) {
           val  flashlight = findViewById<ImageView>(ViewIds.flashlight)
            // The icon's selected state is flipped first and then passed to setFlashStatus, so
            // selected tracks the requested flash state.
            flashlight.isSelected = !flashlight.isSelected
            setFlashStatus(findViewById<ImageView>(ViewIds.flashlight)?.isSelected!!)
        } else if (id == ViewIds.imgBack) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<ImageView>(ViewIds.flashlight)?.isSelected = false
    }

    /**
     * 根据扫码后的字符串对相应的事。
     *
     * @param code 扫码后的字符串
     */
    override fun onQRResultListener(code: String) {
        // Cancelled first so no timeout toast appears after a code has been returned.
        countDownTimer?.cancel()
        val intent = Intent()
        intent.putExtra("code", code)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun startCountdown() {
        countDownTimer =
            object : CountDownTimer(totalDurationMillis, tickIntervalMillis) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // 倒计时完成时的操作
                    ToastUtil.showCenter(getString(StringResources.scan_no_count))

                    // Restarting the same timer repeats the toast every 60 seconds.
                    countDownTimer?.start()
                }
            }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

}
