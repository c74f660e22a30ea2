package com.zenvonex.libcommon.account

/**
 * 账号信息
 */
data class UserAccount(
    //用户id
    var id: String?,
    //头像url
    var headIcon: String?,
    //工号
    var userNo: String?,
    //用户姓名（显示）
    var fullName: String?,
    val email: String?,
    val mobile: String?,
    val gender: String?,
    val birthday: String?,
    val profession: String?,
    var jwt: String?,
    var encryptedString: String?,
    var username: String?,
    var voice: String?
)
