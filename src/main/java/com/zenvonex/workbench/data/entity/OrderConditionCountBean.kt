/*
 * Pairs a condition name with its count; the count must always be given.
 */
package com.zenvonex.workbench.data.entity

data class OrderConditionCountBean(val conditionName: String? = "",val count:Int)
