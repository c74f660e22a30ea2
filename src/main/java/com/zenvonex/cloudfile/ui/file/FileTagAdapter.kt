/*
 * Shows tags as a grid of data-bound cells and highlights the one cell whose position matches
 * clickedPosition. Callers set that position with setClickTemp and then refresh the adapter,
 * because setting it does not redraw anything by itself.
 */
package com.zenvonex.cloudfile.ui.file

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cloudfile.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvonex.cloudfile.data.entity.FileTagBean
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.ui.BaseDBViewHoder
import app.filelist.binding.FileTagItemBinding

class FileTagAdapter :
    BaseQuickAdapter<FileTagBean, BaseDBViewHoder<FileTagItemBinding>>(R.layout.item_file_tag) {

    /**
     * -1 matches no row, so nothing is highlighted until setClickTemp is called.
     */
    private var clickedPosition = -1
    override fun convert(helper: BaseDBViewHoder<FileTagItemBinding>?, item: FileTagBean?) {
        helper?.binding?.itemTag = item
        // Applies the bound tag right away, so the style set below is applied after the binding's
        // own updates.
        helper?.binding?.executePendingBindings()

        // Highlighting is by layout position, so it follows the row's place in the list, not the
        // tag's identity.
        if (helper?.layoutPosition == clickedPosition) {
            helper.binding.tagName.setBackgroundResource(R.drawable.bg_soff8833_c4)
            helper.binding.tagName.setTextColor(
                BaseApp.instance.resources.getColor(
                    R.color.common_color_FF8833
                )
            )
        } else {
            helper?.binding?.tagName!!.setBackgroundResource(R.drawable.bg_sof7f9fd_c4)
            helper.binding.tagName.setTextColor(
                BaseApp.instance.resources.getColor(
                    R.color.common_color_494847
                )
            )
        }


    }

    /**
     * Inflates each cell through data binding and attaches the binding to the root view under the
     * BaseQuickAdapter_databinding_support tag key.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<FileTagItemBinding>(mLayoutInflater, layoutResId, parent, false)
               val view: View= binding.root
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
                return view
    }

    /**
     * Only stores the position; the caller must refresh the adapter for the highlight to move.
     */
    fun setClickTemp(position: Int) {
        clickedPosition = position
    }
}
