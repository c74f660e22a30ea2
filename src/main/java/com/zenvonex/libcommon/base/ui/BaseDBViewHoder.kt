package com.zenvonex.libcommon.base.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.Id
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 实现一个泛型ViewHoder的基类
 */
class BaseDBViewHoder<BD : ViewDataBinding?> constructor(val view: View) :
    BaseViewHolder(view) {

    /**
     * 获取泛型ViewHoder的 Databinding
     */
    val binding: BD
        get() = view.getTag(Id.BaseQuickAdapter_databinding_support) as BD
}
