/*
 * Holds one record row with a state, task number, author and department, and can be passed through
 * Java serialization.
 */
package com.zenvonex.workbench.data.entity

import java.io.Serializable

/**
 * Nullable text fields default to empty and numbers to zero, so a record built with only some
 * values still works.
 */
data class RecordVOListBean(val id: Int = 0,
                            val remark: String? = "",
                            val state: Int = 0,
                            val taskNo: String? = "",
                            val updateDate: String? = "",
                            val userName: String? = "",
                            val editState: String? = "",
                            val remindCount: Int = 0,
                            val userNo: String? = "",
                            val departmentId: Int = 0,
                            val departmentName: String? = "",
                            val userId: Int = 0,
                            val createDate: String? = ""):Serializable
