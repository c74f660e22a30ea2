/*
 * Single-method callback that delivers a loaded WorkOrderDetailBean to a registered receiver.
 */
package com.zenvonex.workbench.ui.order.order_detail

import com.zenvonex.workbench.data.entity.WorkOrderDetailBean

interface DetailRefreshListener {
    fun refreshData(workOrderDetailBean: WorkOrderDetailBean)
}
