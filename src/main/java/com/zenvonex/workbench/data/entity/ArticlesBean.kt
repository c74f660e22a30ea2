/*
 * Holds a title, description and url, all required and mutable.
 */
package com.zenvonex.workbench.data.entity

data class ArticlesBean(var title: String, var desc: String, var url: String)
