/*
 * Searches companies. A stored search-history entry and the user's own companies must both appear.
 * A search must then find one company and hide the own-company section. Tapping that result must
 * return its name with RESULT_OK.
 */
package workbench

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.companysearch.CompanySearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class CompanySearchTest : WorkbenchTest() {
    @Test
    fun historyAndOwnCompaniesShowAndASearchResultIsReturned() {
        // Seeds the stub data with a history entry for user 1001 before the screen opens, so it is
        // there when the screen loads its history.
        server.db.getAsJsonArray("companySearches").add(StubServer.obj("userId", "1001", "companyName", "Zenvonex Shenzhen"))
        val a = Robolectric.buildActivity(CompanySearchActivity::class.java).setup().get()
        waitUntil("history and own companies") {
            find(a.window.decorView, "Zenvonex Shenzhen") != null && find(a.window.decorView, "Zenvonex Shanghai") != null
        }
        // The query has spaces on both sides and holds only part of the name, yet the test still
        // expects the matching company.
        a.findViewById<EditText>(R.id.etSearchCompany).setText(" Bei ")
        a.findViewById<View>(R.id.tvCompanySearch).performClick()
        waitUntil("result") { find(a.window.decorView, "Zenvonex Beijing") != null }
        assertEquals(View.GONE, a.findViewById<View>(R.id.llAffiliatedCompany).visibility)
        // Tapping the result row is expected to end the screen and hand back the chosen name.
        tapRow(a.window.decorView, "Zenvonex Beijing")
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("Zenvonex Beijing", shadowOf(a).resultIntent.getStringExtra("key_company_name"))
    }
}
