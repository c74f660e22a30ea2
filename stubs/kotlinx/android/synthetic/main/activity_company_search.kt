// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_company_search.
package kotlinx.android.synthetic.main.activity_company_search

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Activity.tvCompanySearch: TextView get() = findViewById(R.id.tvCompanySearch)
val Activity.etSearchCompany: EditText get() = findViewById(R.id.etSearchCompany)
val Activity.llHistorySearch: LinearLayout get() = findViewById(R.id.llHistorySearch)
val Activity.rlHistorySearch: RecyclerView get() = findViewById(R.id.rlHistorySearch)
val Activity.llAffiliatedCompany: LinearLayout get() = findViewById(R.id.llAffiliatedCompany)
val Activity.rvResponsibleCompany: RecyclerView get() = findViewById(R.id.rvResponsibleCompany)
val Activity.reSearchResult: RecyclerView get() = findViewById(R.id.reSearchResult)
