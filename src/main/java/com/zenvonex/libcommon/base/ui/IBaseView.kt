/*
 * Declares the pair of show and hide loading calls that pages implement.
 */
package com.zenvonex.libcommon.base.ui

interface IBaseView {
    /**
     * 显示加载
     */
    fun showLoading()

    /**
     * 隐藏加载
     */
    fun hideLoading()
}
