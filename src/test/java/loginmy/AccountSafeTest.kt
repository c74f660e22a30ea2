package loginmy

import android.app.Dialog
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.libthirdparty.zhuyun.view.GestureLockViewGroup
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.my.ui.setting.accountsafe.AccountSafeActivity
import com.zenvonex.my.ui.setting.accountsafe.safesetting.SafeSettingActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountSafeTest : AppTest() {

    @Test
    fun gestureIsDrawnAndSavedThroughTheSdk() {
        sdkSignIn()
        signIn("1001")
        val list = Robolectric.buildActivity(AccountSafeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.meAccountSafeRV)
        list.measure(0, 0); list.layout(0, 0, 900, 600)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent: Intent = started()!!
        assertEquals("account_safe_gesture", intent.getStringExtra("account_safe_type"))

        val a = Robolectric.buildActivity(SafeSettingActivity::class.java, intent).setup().get()
        a.findViewById<ImageView>(R.id.meSafeTitleIv).performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val pad = dialog.findViewById<GestureLockViewGroup>(R.id.meDialogGestureGLVG)
        pad.layout(0, 0, 300, 300)
        draw(pad, 3, 5, 7)
        waitUntil("saved") { !dialog.isShowing }
        assertTrue(PreferenceHelper.getBoolean(BaseApp.getInstance(), "user_type", "sp_user_is_gesture", false))
        assertTrue(server.map("epassGesture").has("1001"))
        a.findViewById<ImageView>(R.id.meSafeTitleIv).performClick()
        assertFalse(PreferenceHelper.getBoolean(BaseApp.getInstance(), "user_type", "sp_user_is_gesture", true))
    }
}
