// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout fragment_work_order_list, on the fragment showing it.
package kotlinx.android.synthetic.main.fragment_work_order_list

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvonex.staff.R

val Fragment.rvScreenList: RecyclerView get() = requireView().findViewById(R.id.rvScreenList)
val Fragment.orderRecyclerView: RecyclerView get() = requireView().findViewById(R.id.orderRecyclerView)
val Fragment.orderSmartRefreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.orderSmartRefreshLayout)
