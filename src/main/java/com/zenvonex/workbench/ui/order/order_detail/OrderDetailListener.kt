/*
 * Implemented by WorkOrderDetailFragment, which redraws its views whenever refreshData delivers a
 * loaded work order.
 */
package com.zenvonex.workbench.ui.order.order_detail

import com.zenvonex.workbench.data.entity.WorkOrderDetailBean

interface OrderDetailListener {
    fun refreshData(workOrderDetailBean: WorkOrderDetailBean)
}
