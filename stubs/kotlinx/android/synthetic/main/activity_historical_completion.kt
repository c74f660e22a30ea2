// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_historical_completion.
package kotlinx.android.synthetic.main.activity_historical_completion

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Activity.cvHistoricalCompletion: com.zenvonex.libcommon.util.calendar.CalendarView get() = findViewById(R.id.cvHistoricalCompletion)
