package toast

import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.zenvonex.libcommon.base.BaseApp

/**
 * Short toasts on the application context; empty text shows nothing. The same class is imported
 * elsewhere as app.toast / util / utils / c7 ToastUtil.
 */
object ToastUtil {

    fun show(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
    }

    fun showBgResourceMsgColor(msg: String?) {
        show(msg)
    }

    fun showCenter(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        val toast = Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

/** The toast as an extension of its text (ModuleLoginActivity). */
fun String.showBgResourceMsgColor() = ToastUtil.showBgResourceMsgColor(this)
