/*
 * Checks that ScanActivity, given a string through decode, finishes with RESULT_OK and returns the
 * string in the "code" extra.
 */
package workbench

import android.app.Activity
import com.zenvonex.workbench.ui.ScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {
    @Test
    fun aReadCodeIsReturnedAsCode() {
        val a = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        a.decode("ORDER-20261201")
        // Checked straight after decode returns with no looper idling, so finishing and setting
        // the result must happen inside that call.
        assertTrue(a.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("ORDER-20261201", shadowOf(a).resultIntent.getStringExtra("code"))
    }
}
