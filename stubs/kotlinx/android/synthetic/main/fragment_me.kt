// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout fragment_me, on a Fragment showing it.
package kotlinx.android.synthetic.main.fragment_me

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvonex.staff.R

val Fragment.meTitleTv: View get() = requireView().findViewById(R.id.meTitleTv)
val Fragment.meSmartRefreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.meSmartRefreshLayout)
val Fragment.meRecyclerView: RecyclerView get() = requireView().findViewById(R.id.meRecyclerView)
