// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout activity_handle_order_detail1, on the activity showing it.
package kotlinx.android.synthetic.main.activity_handle_order_detail1

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvonex.libcommon.widget.SlideViewPager
import com.zenvonex.staff.R
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Each access here calls findViewById again, while the plugin's accessors cache the view for each
 * Activity after the first lookup.
 */
val Activity.llHandleOrderDetail: LinearLayout get() = findViewById(R.id.llHandleOrderDetail)
val Activity.llBottomButton: LinearLayout get() = findViewById(R.id.llBottomButton)
val Activity.tvCurrentState: TextView get() = findViewById(R.id.tvCurrentState)
val Activity.tvHandleTime: TextView get() = findViewById(R.id.tvHandleTime)
val Activity.tvDispatchOrder: TextView get() = findViewById(R.id.tvDispatchOrder)
val Activity.tvRejectedOrder: TextView get() = findViewById(R.id.tvRejectedOrder)
val Activity.tvCallPhone: TextView get() = findViewById(R.id.tvCallPhone)
val Activity.tvTransferOrder: TextView get() = findViewById(R.id.tvTransferOrder)
val Activity.tvFinishOrder: TextView get() = findViewById(R.id.tvFinishOrder)
val Activity.tvViewEvaluate: TextView get() = findViewById(R.id.tvViewEvaluate)
val Activity.rlDispatchBottomButton: RelativeLayout get() = findViewById(R.id.rlDispatchBottomButton)
val Activity.rlViewEvaluate: RelativeLayout get() = findViewById(R.id.rlViewEvaluate)
val Activity.vpOrderDetail: SlideViewPager get() = findViewById(R.id.vpOrderDetail)
val Activity.miHandleOrder: MagicIndicator get() = findViewById(R.id.miHandleOrder)
