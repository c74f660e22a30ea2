/*
 * Checks the two account-safety switches in SafeSettingActivity, gesture lock and fingerprint, by
 * reading boolean flags from the "user_type" preferences. The gesture test reaches the screen from
 * the account-safety list, cancels one attempt, draws a pattern with the AppTest helpers, then
 * toggles the switch. The fingerprint test sets up Robolectric's fingerprint shadow and checks
 * that the flag follows enrolment. Every tap goes through AppTest.click, which waits out the
 * double-tap guard.
 */
package loginmy

import android.Manifest
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.my.ui.setting.accountsafe.AccountSafeActivity
import com.zenvonex.my.ui.setting.accountsafe.safesetting.SafeSettingActivity
import com.zenvonex.staff.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager

@RunWith(RobolectricTestRunner::class)
class AccountSafeTest : AppTest() {

    /**
     * Flags default to false, so an unset key reads as off.
     */
    private fun flag(key: String) = PreferenceHelper.getBoolean(BaseApp.getInstance(), "user_type", key, false)

    @Test
    fun gestureIsDrawnSavedOnTheDeviceAndSwitchedOffAndOn() {
        signIn("1001")
        val list = Robolectric.buildActivity(AccountSafeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.meAccountSafeRV)
        // Laid out by hand so findViewHolderForAdapterPosition has view holders to return.
        list.measure(0, 0); list.layout(0, 0, 900, 600)
        assertEquals(2, list.adapter!!.itemCount)
        // Row 1 of the two opens the gesture setting.
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        val intent: Intent = started()!!
        assertEquals("account_safe_gesture", intent.getStringExtra("account_safe_type"))

        val a = Robolectric.buildActivity(SafeSettingActivity::class.java, intent).setup().get()
        click(a.findViewById<ImageView>(R.id.meSafeTitleIv)) // a first try is cancelled: the switch keeps its value
        click(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.meDialogCancelTv))
        // Dots are numbered 1 to 9 row by row on the 3 by 3 pad, so 3, 5, 7 is the diagonal from
        // top right to bottom left.
        setGesture(a, 3, 5, 7)
        assertTrue(flag("sp_user_is_gesture"))
        assertTrue(server.log.none { it.contains("/epass-api/") }) // kept on the device, as the app's SDK mode has it

        // once a gesture is set the switch turns it off and on without asking again
        val dialog = ShadowDialog.getLatestDialog()
        click(a.findViewById<ImageView>(R.id.meSafeTitleIv))
        assertFalse(flag("sp_user_is_gesture"))
        click(a.findViewById<ImageView>(R.id.meSafeTitleIv))
        assertTrue(flag("sp_user_is_gesture"))
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun fingerprintSwitchKeepsItsValueWhenTheCheckFails() {
        signIn("1001")
        shadowOf(BaseApp.getInstance()).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        // With the permission granted and hardware reported present, enrolment is the only thing
        // left to vary.
        val sensor = Shadow.extract<ShadowFingerprintManager>(BaseApp.getInstance().getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        val switch = safeSetting("account_safe_fingerprint").findViewById<ImageView>(R.id.meSafeTitleIv)
        click(switch) // nothing enrolled: the system settings open and nothing is stored
        assertEquals(getString(R.string.current_equipment_not_fingerprint), toast())
        assertFalse(flag("user_user_encryptedstring"))

        // With one enrolled fingerprint, the first tap stores the flag and the next clears it.
        sensor.setDefaultFingerprints(1)
        click(switch)
        assertTrue(flag("user_user_encryptedstring"))
        click(switch)
        assertFalse(flag("user_user_encryptedstring"))
    }

    private fun getString(id: Int) = BaseApp.getInstance().getString(id)
}
