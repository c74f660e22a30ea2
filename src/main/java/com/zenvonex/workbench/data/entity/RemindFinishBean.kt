/*
 * Describes one person with their department and profession, and whether they are selected.
 */
package com.zenvonex.workbench.data.entity

data class RemindFinishBean(var id: Int,
                            var fullName: String = "",
                            var userNo: String = "",
                            var departmentId: Int,
                            var departmentName: String = "",
                            var professionId: Int,
                            var professionName: String = "",
                            var isSelect: Boolean)
