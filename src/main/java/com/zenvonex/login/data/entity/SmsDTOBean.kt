/*
 * Holds a mobile number together with the SMS code for that number, as one immutable value.
 */
package com.zenvonex.login.data.entity

data class SmsDTOBean(
  val mobileNum: String,
  val smsCode: String)
