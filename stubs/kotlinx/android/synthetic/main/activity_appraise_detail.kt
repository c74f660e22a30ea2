// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_appraise_detail, on the activity showing it.
package kotlinx.android.synthetic.main.activity_appraise_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hedgehog.ratingbar.RatingBar
import com.zenvonex.staff.R

val Activity.rePicAppraise: RecyclerView get() = findViewById(R.id.rePicAppraise)
val Activity.rab_responsiveness: RatingBar get() = findViewById(R.id.rab_responsiveness)
val Activity.rab_completion: RatingBar get() = findViewById(R.id.rab_completion)
val Activity.rab_completion_time: RatingBar get() = findViewById(R.id.rab_completion_time)
val Activity.imgVideo: ImageView get() = findViewById(R.id.imgVideo)
val Activity.tvAdvice: TextView get() = findViewById(R.id.tvAdvice)
val Activity.tv_appraise_title: TextView get() = findViewById(R.id.tv_appraise_title)
val Activity.tv_responsiveness: TextView get() = findViewById(R.id.tv_responsiveness)
val Activity.tv_completion: TextView get() = findViewById(R.id.tv_completion)
val Activity.tv_completion_time: TextView get() = findViewById(R.id.tv_completion_time)
