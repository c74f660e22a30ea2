// Stand-in for the YXing scanner's ScanCodeActivity (not served): shows the app's scan layout and takes its listener and
// flash switch; the camera is a device that is not here, so no code is ever read.
package com.yxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ScanCodeActivity extends AppCompatActivity {
    /** Gets the text of a code read by the camera. */
    public interface OnScanCodeListener {
        void onQRResultListener(String code);
    }

    private OnScanCodeListener mListener;
    private boolean mFlashOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
    }

    public abstract int getLayoutId();

    public void initData() {
    }

    public ScanCodeActivity getScanCodeActivity() {
        return this;
    }

    public void setOnItemListener(OnScanCodeListener listener) {
        mListener = listener;
    }

    public void setFlashStatus(boolean isOpen) {
        mFlashOn = isOpen;
    }

    /** What the camera does when it reads a code: hands the code's text to the listener. */
    public void decode(String code) {
        if (mListener != null) mListener.onQRResultListener(code);
    }
}
