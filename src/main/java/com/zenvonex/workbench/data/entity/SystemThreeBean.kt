/*
 * Carries a single integer icon value and nothing else.
 */
package com.zenvonex.workbench.data.entity

data class SystemThreeBean(val icon:Int,
)
