package com.zenvonex.staff.ui.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.my.ui.MeFragment
import com.zenvonex.staff.R

/**
 * The main screen that sign-in and the splash route to: a bottom menu whose entries show the tab
 * fragments (workbench, news, schedule, me). A menu entry without a fragment in the build stays hidden.
 */
@Route(path = "/main/MainActivity")
class MainActivity : BaseActivity<NoViewModel, ViewDataBinding>() {

    /** menu entry → its tab, made when first shown */
    private val tabs = linkedMapOf<Int, () -> Fragment>(
        R.id.bottomMenuMeRl to { MeFragment() }
    )
    private val shown = HashMap<Int, Fragment>()

    override fun layoutId() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        setToolBar("", false)
        for (id in intArrayOf(R.id.bottomMenuWorkBenchRl, R.id.bottomMenuNewsRl, R.id.bottomMenuScheduleRl, R.id.bottomMenuMeRl)) {
            findViewById<View>(id).visibility = if (tabs.containsKey(id)) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        select(tabs.keys.first())
    }

    override fun setListener() {
        for (id in tabs.keys) findViewById<View>(id).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v != null && tabs.containsKey(v.id)) select(v.id)
    }

    /** Shows the tab of the menu entry id and hides the others; the entry's title is selected. */
    private fun select(id: Int) {
        val tx = supportFragmentManager.beginTransaction()
        for ((key, f) in shown) if (key != id) tx.hide(f)
        val tab = shown[id]
        if (tab == null) tabs[id]!!().also { shown[id] = it; tx.add(R.id.content_container, it) } else tx.show(tab)
        tx.commitNow()
        for (key in tabs.keys) (findViewById<View>(key) as android.view.ViewGroup).getChildAt(0).isSelected = key == id
    }
}
