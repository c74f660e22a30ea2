// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_new_task, on an Activity showing it.
package kotlinx.android.synthetic.main.activity_new_task

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

/**
 * Every property here calls findViewById on each read, while the plugin's generated accessors keep
 * a per-Activity cache, so repeated reads cost a view-tree search each time.
 */
val Activity.tvTaskType: TextView get() = findViewById(R.id.tvTaskType)
val Activity.rl: RelativeLayout get() = findViewById(R.id.rl)
val Activity.edContent: EditText get() = findViewById(R.id.edContent)
val Activity.reTaskSpeech: RelativeLayout get() = findViewById(R.id.reTaskSpeech)
val Activity.tvTaskSpeech: TextView get() = findViewById(R.id.tvTaskSpeech)
val Activity.rePic: RecyclerView get() = findViewById(R.id.rePic)
val Activity.llSubtask: LinearLayout get() = findViewById(R.id.llSubtask)
val Activity.tvAddSubtask: TextView get() = findViewById(R.id.tvAddSubtask)
val Activity.clExecutor: LinearLayout get() = findViewById(R.id.clExecutor)
val Activity.tvExecutorNum: TextView get() = findViewById(R.id.tvExecutorNum)
val Activity.tvExecutorCut: TextView get() = findViewById(R.id.tvExecutorCut)
val Activity.ivExecutor: ImageView get() = findViewById(R.id.ivExecutor)
val Activity.llExecutor: LinearLayout get() = findViewById(R.id.llExecutor)
val Activity.llHistoryPerson: LinearLayout get() = findViewById(R.id.llHistoryPerson)
val Activity.rvHistoryPerson: RecyclerView get() = findViewById(R.id.rvHistoryPerson)
val Activity.dividerCopy: View get() = findViewById(R.id.dividerCopy)
val Activity.tvCopyErNum: TextView get() = findViewById(R.id.tvCopyErNum)
val Activity.tvCopyErCut: TextView get() = findViewById(R.id.tvCopyErCut)
val Activity.ivCopyEr: ImageView get() = findViewById(R.id.ivCopyEr)
val Activity.llCopyEr: LinearLayout get() = findViewById(R.id.llCopyEr)
val Activity.rlRepeatTime: RelativeLayout get() = findViewById(R.id.rlRepeatTime)
val Activity.tvRepeatTime: TextView get() = findViewById(R.id.tvRepeatTime)
val Activity.tvStartTime: TextView get() = findViewById(R.id.tvStartTime)
val Activity.tvSetStartTime: TextView get() = findViewById(R.id.tvSetStartTime)
val Activity.rlExecuteTime: RelativeLayout get() = findViewById(R.id.rlExecuteTime)
val Activity.tvExecuteTime: TextView get() = findViewById(R.id.tvExecuteTime)
val Activity.rlFinishTime: RelativeLayout get() = findViewById(R.id.rlFinishTime)
val Activity.tvSetFinishTime: TextView get() = findViewById(R.id.tvSetFinishTime)
val Activity.rlEndTime: RelativeLayout get() = findViewById(R.id.rlEndTime)
val Activity.tvSetEndTime: TextView get() = findViewById(R.id.tvSetEndTime)
val Activity.rlIsContinue: RelativeLayout get() = findViewById(R.id.rlIsContinue)
val Activity.tvIsContinue: TextView get() = findViewById(R.id.tvIsContinue)
