/*
 * Bundles an int icon, an id, a name and state text; only text fields default.
 */
package com.zenvonex.workbench.data.entity

data class NewJobBean(var icon:Int,var id:Int,var name:String?="",var state:String?="")
