// Stand-in for the Kotlin synthetic-view plugin (kotlin-android-extensions), which does not load in this build:
// the accessors it would generate for layout fragment_home, on a Fragment showing it.
package kotlinx.android.synthetic.main.fragment_home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.stx.xhb.androidx.XBanner
import android.widget.ImageView
import com.zenvonex.staff.R

val Fragment.workbenchHomeXBanner: XBanner get() = requireView().findViewById(R.id.workbenchHomeXBanner)
val Fragment.rv_home: RecyclerView get() = requireView().findViewById(R.id.rv_home)
val Fragment.ivHomeBanner: ImageView get() = requireView().findViewById(R.id.ivHomeBanner)
val Fragment.clWorkFile: View get() = requireView().findViewById(R.id.clWorkFile)
val Fragment.clWorkOrder: View get() = requireView().findViewById(R.id.clWorkOrder)
val Fragment.mSmartRefreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.mSmartRefreshLayout)
