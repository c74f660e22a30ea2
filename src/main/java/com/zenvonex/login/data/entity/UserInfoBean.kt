/*
 * Pairs a nullable Result with a nullable Data, and either one may be missing.
 */
package com.zenvonex.login.data.entity

data class UserInfoBean(
  val result: Result?,
  val data: Data?
)
