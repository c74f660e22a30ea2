/*
 * Holds an OAuth token response with its tokens, expiry, error code and user identifiers.
 */
package com.zenvonex.libcommon.base.entity

data class OauthResp(
    val access_token: String,
    val error_code: String,
    val expires_in: Int,
    val member_id: String,
    val nickname: String,
    val refresh_token: String,
    val user_id: String
)
