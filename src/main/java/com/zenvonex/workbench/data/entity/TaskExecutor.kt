/*
 * Describes one person who can carry out a task, placed by company, department, group and
 * profession, with selection, position and state flags. Every field is var, so instances are
 * edited in place, and it is Serializable so it can travel inside TaskDetailPersonBean.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * Ids and other ints default to 0 and strings to empty; effective alone defaults to 1.
 */
data class TaskExecutor(var companyId: Int = 0,
                        var companyName: String = "",
                        var departmentId: Int = 0,
                        var departmentName: String = "",
                        var groupId: Int = 0,
                        var groupName: String = "",
                        var professionId: Int = 0,
                        var professionName: String = "",
                        var userId: Int = 0,
                        var userName: String = "",
                        var headIcon: String = "",
                        var isSelected: Boolean = false,
                        var subTaskPosition: Int = 0,
                        var personState: Int = 0,
                        var effective: Int = 1) : Serializable
