/*
 * Groups four required lists of SubOrderScreenBean entries, one each for order type, state,
 * priority and evaluation.
 */
package com.zenvonex.workbench.data.entity

data class OrderScreenBean(
    val orderTypeList: List<SubOrderScreenBean>,
    val orderStateList: List<SubOrderScreenBean>,
    val orderPriorityList: List<SubOrderScreenBean>,
    val orderEvaluateList: List<SubOrderScreenBean>
)
