// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout fragment_submitter_processing, on the fragment showing it.
package kotlinx.android.synthetic.main.fragment_submitter_processing

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvonex.staff.R

val Fragment.tvOrderHandler: TextView get() = requireView().findViewById(R.id.tvOrderHandler)
val Fragment.rvOrderDetailState: RecyclerView get() = requireView().findViewById(R.id.rvOrderDetailState)
