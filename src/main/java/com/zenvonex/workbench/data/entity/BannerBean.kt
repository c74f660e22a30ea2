/*
 * A banner item whose imagePath serves as the URL the banner base class requests.
 */
package com.zenvonex.workbench.data.entity

import app.banner.model.AbstractBannerItem

data class BannerBean(
    val desc: String,
    val imagePath: String
) : AbstractBannerItem() {
    override fun getXBannerUrl(): Any {
        return imagePath
    }
}
