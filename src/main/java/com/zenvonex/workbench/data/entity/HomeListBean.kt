/*
 * Wraps a current page number with the articles on that page.
 */
package com.zenvonex.workbench.data.entity

data class HomeListBean(
    val curPage: Int,
    val datas: List<ArticlesBean>
)
