/*
 * Binds each company name into tvSearchData, highlighting the search text in orange through
 * EmoticonFilter.matcherSearchText once a query is set. With no query set, it shows the name
 * unchanged.
 */
package com.zenvonex.workbench.ui.companysearch

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvonex.libcommon.util.EmoticonFilter
import workbench.R

class CompanySearchResultAdapter : BaseQuickAdapter<String?, BaseViewHolder>(
    R.layout.item_responsible_company
) {

    /**
     * Null means no highlighting; it is set only through setInputTextColor.
     */
    private var inputText: String? = null

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val textView = helper?.getView<TextView>(R.id.tvSearchData)
        if (null != inputText) {
            val text = EmoticonFilter.matcherSearchText(
                Color.rgb(255, 136, 51),
                item!!,
                inputText!!
            )
            textView!!.text = text

        } else {
            textView!!.text = item
        }
    }

    /**
     * Rows already bound keep their old styling until they are bound again.
     */
    fun setInputTextColor(inputText: String?) {
        this.inputText = inputText
    }
}
