/*
 * Holds picture and video strings in two lists, each created empty per instance.
 */
package com.zenvonex.workbench.data.entity

import java.util.ArrayList

data class NewJobUploadFileBean(var uploadPicList: ArrayList<String> = arrayListOf(),var uploadVideoList: ArrayList<String> = arrayListOf())
