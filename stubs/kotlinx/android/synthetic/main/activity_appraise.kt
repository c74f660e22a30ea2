// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_appraise, on the activity showing it.
package kotlinx.android.synthetic.main.activity_appraise

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hedgehog.ratingbar.RatingBar
import com.zenvonex.staff.R

val Activity.rePic_appraise: RecyclerView get() = findViewById(R.id.rePic_appraise)
val Activity.edAdvice: EditText get() = findViewById(R.id.edAdvice)
val Activity.tv_appraise_title: TextView get() = findViewById(R.id.tv_appraise_title)
val Activity.tv_responsiveness: TextView get() = findViewById(R.id.tv_responsiveness)
val Activity.tv_completion: TextView get() = findViewById(R.id.tv_completion)
val Activity.tv_completion_time: TextView get() = findViewById(R.id.tv_completion_time)
val Activity.rab_responsiveness: RatingBar get() = findViewById(R.id.rab_responsiveness)
val Activity.rab_completion: RatingBar get() = findViewById(R.id.rab_completion)
val Activity.rab_completion_time: RatingBar get() = findViewById(R.id.rab_completion_time)
val Activity.btn_submit_appraise: Button get() = findViewById(R.id.btn_submit_appraise)
