/*
 * Implemented by WorkOrderInfoFragment, which rebuilds its info rows whenever refreshData delivers
 * a loaded work order.
 */
package com.zenvonex.workbench.ui.order.order_detail

import com.zenvonex.workbench.data.entity.WorkOrderDetailBean

interface OrderInfoListener {
    fun refreshData(workOrderDetailBean: WorkOrderDetailBean)
}
