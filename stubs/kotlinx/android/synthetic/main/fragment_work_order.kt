// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout fragment_work_order, on the fragment showing it.
package kotlinx.android.synthetic.main.fragment_work_order

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.libcommon.widget.SlideViewPager
import com.zenvonex.staff.R
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Each access calls requireView, which throws IllegalStateException before onCreateView or after
 * onDestroyView, where the plugin returns null because getView() is null, and each access repeats
 * the lookup that the plugin caches per fragment.
 */
val Fragment.edFounder: EditText get() = requireView().findViewById(R.id.edFounder)
val Fragment.edExecutor: EditText get() = requireView().findViewById(R.id.edExecutor)
val Fragment.edTransferor: EditText get() = requireView().findViewById(R.id.edTransferor)
val Fragment.tvStartTime: TextView get() = requireView().findViewById(R.id.tvStartTime)
val Fragment.tvEndTime: TextView get() = requireView().findViewById(R.id.tvEndTime)
val Fragment.tvOrder: TextView get() = requireView().findViewById(R.id.tvOrder)
val Fragment.tvOrderStatus: TextView get() = requireView().findViewById(R.id.tvOrderStatus)
val Fragment.tvOrderEvaluate: TextView get() = requireView().findViewById(R.id.tvOrderEvaluate)
val Fragment.tvOrderPriority: TextView get() = requireView().findViewById(R.id.tvOrderPriority)
val Fragment.tvReset: TextView get() = requireView().findViewById(R.id.tvReset)
val Fragment.tvSure: TextView get() = requireView().findViewById(R.id.tvSure)
val Fragment.clearTime: TextView get() = requireView().findViewById(R.id.clearTime)
val Fragment.rlNewsSpreadTag: LinearLayout get() = requireView().findViewById(R.id.rlNewsSpreadTag)
val Fragment.shadeView: View get() = requireView().findViewById(R.id.shadeView)
val Fragment.imgScreen: ImageView get() = requireView().findViewById(R.id.imgScreen)
val Fragment.nScrollView: NestedScrollView get() = requireView().findViewById(R.id.nScrollView)
val Fragment.vpWorkOrder: SlideViewPager get() = requireView().findViewById(R.id.vpWorkOrder)
val Fragment.magicIndicatorOrder: MagicIndicator get() = requireView().findViewById(R.id.magicIndicatorOrder)
val Fragment.rvOrderType: RecyclerView get() = requireView().findViewById(R.id.rvOrderType)
val Fragment.rvOrderStatus: RecyclerView get() = requireView().findViewById(R.id.rvOrderStatus)
val Fragment.rvPriority: RecyclerView get() = requireView().findViewById(R.id.rvPriority)
val Fragment.rvOrderEvaluate: RecyclerView get() = requireView().findViewById(R.id.rvOrderEvaluate)
