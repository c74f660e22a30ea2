/*
 * Holds the signed-in user as one cached UserAccount backed by the staff_login preferences file,
 * loaded from there on the first getAccount call. Each single-field save writes preferences first
 * and then patches the cached object, while saveLoginInfo writes the profile in one commit and
 * replaces the cache. localLogout clears preferences, history and push state and drops the cache.
 * isLogin treats a non-empty id as signed in.
 */
package com.zenvonex.libcommon.account

import android.content.Context
import android.text.TextUtils
import cn.jpush.android.api.JPushInterface
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.util.HistoryUtils
import com.zenvonex.libcommon.util.PreferenceHelper
import com.zenvonex.libcommon.util.logutil.L

object AccountManager {

  /**
   * Null until first read or after logout; getAccount fills it from preferences.
   */
  private var userAccount: UserAccount? = null

   fun gotoLoginActivity() {
  }

  /**
   * 清除本地用户数据
   * @return true 成功 false 失败
   */
  fun localLogout(): Boolean {
    // Only the result of clearing the login preferences is returned; the other clean-up steps run
    // either way.
    val status = PreferenceHelper.clearLoginSp(BaseApp.getInstance())
    PreferenceHelper.clearConfigUrlSp(BaseApp.getInstance())
    userAccount = null
    HistoryUtils.clearHistory(BaseApp.getInstance())
    JPushInterface.setBadgeNumber(BaseApp.getInstance(), 0)
    JPushInterface.deleteAlias(BaseApp.getInstance(), 0)
    return status
  }

  fun saveEncryptedString(encryptedString: String) {
    var string = encryptedString
    if (TextUtils.isEmpty(string)) {
      string = ""
    }
    PreferenceHelper.putString(
        BaseApp.getInstance(), "staff_login",
        "user_user_encryptedString", string)
    getAccount().encryptedString = string
  }

  fun saveHeadIcon(headIcon: String) {
    var icon = headIcon
    if (TextUtils.isEmpty(icon)) {
      icon = ""
    }
    PreferenceHelper
        .putString(BaseApp.getInstance(), "staff_login", "user_userhead_Icon", icon)
    getAccount().headIcon = icon
  }

  fun saveId(id: String) {
    var userId = id
    if (TextUtils.isEmpty(userId)) {
      userId = ""
    }
    PreferenceHelper
        .putString(BaseApp.getInstance(), "staff_login", "user_id", userId)
    getAccount().id = userId
  }

  fun saveJwt(jwt: String) {
    var jwtstr = jwt
    if (TextUtils.isEmpty(jwtstr)) {
      jwtstr = ""
    }
    PreferenceHelper
        .putString(BaseApp.getInstance(), "staff_login", "user_user_jwt", jwtstr)
    getAccount().jwt = jwtstr
  }

  /**
   * 登录后保存用户信息
   * @param account
   */
  fun saveLoginInfo(account: UserAccount) {
    // The profile goes to staff_login in one commit. fullName is stored under user_username, which
    // createAccountBySharedPreferences reads back into the fullName slot, while the login name
    // uses user_user_name.
    PreferenceHelper.getSP(
        BaseApp.getInstance(), "staff_login")
        .edit()
        .putString(
            "user_id",
            account.id)
        .putString(
            "user_userhead_Icon",
            if (account.headIcon == null) "" else account.headIcon)
        .putString(
            "user_user_no",
            account.userNo)
        .putString(
            "user_username",
            account.fullName)
        .putString(
            "user_userphone",
            account.mobile)
        .putString(
            "user_useremail",
            account.email)
        .putString(
            "user_usersex",
            account.gender)
        .putString(
            "user_userbirthday",
            account.birthday)
        .putString(
            "user_userid_userprofession", account.profession)
        .putString(
            "sp_user_voice", account.voice)
        .commit()
    // The jwt, the encrypted string and the login name are not part of the saved profile, so they
    // are carried over from the cached account. This reads the field directly, so if nothing was
    // cached yet they become null.
    account.jwt = userAccount?.jwt
    account.encryptedString = userAccount?.encryptedString
    account.username = userAccount?.username
    // The passed object itself becomes the cache, so later changes the caller makes to it show up
    // in getAccount.
    setAccount(account)
  }

  fun saveUsername(username: String) {
    var name = username
    if (TextUtils.isEmpty(name)) {
      name = ""
    }
    PreferenceHelper
        .putString(BaseApp.getInstance(), "staff_login", "user_user_name", name)
    getAccount().username = name
  }


  fun saveVoice(voice: String) {
    var str = voice
    if (TextUtils.isEmpty(str)) {
      str = ""
    }
    PreferenceHelper
        .putString(BaseApp.getInstance(), "staff_login", "sp_user_voice", str)
    getAccount().voice = str
  }

  /**
   * 获取账号信息
   */
  fun getAccount(): UserAccount{
    // Example: right after localLogout the cache is null, so this rebuilds an account from the
    // emptied preferences.
    if (userAccount == null) {
      userAccount = createAccountBySharedPreferences(BaseApp.getInstance())
    }
    if(userAccount == null){
      return UserAccount("", "", "", "", "", "", "", "", "", "", "", "", "")
    }
    return userAccount!!
  }

  /**
   * 设置账号信息
   */
  private fun setAccount(account: UserAccount?) {
    userAccount = account
  }

  /**
   * 构建账号信息
   * @param ctx
   */
  private fun createAccountBySharedPreferences(ctx: Context): UserAccount {
    // Argument order must follow the UserAccount constructor: email comes before mobile, and the
    // jwt, encrypted string, login name and voice keys fill the last four slots.
    return UserAccount(
        PreferenceHelper.getString(
            ctx, "staff_login", "user_id"), PreferenceHelper.getString(
        ctx, "staff_login", "user_userhead_Icon"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_user_no"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_username"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_useremail"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_userphone"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_usersex"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_userbirthday"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_userid_userprofession"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_user_jwt"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_user_encryptedString"), PreferenceHelper
        .getString(
            ctx, "staff_login", "user_user_name"), PreferenceHelper
        .getString(
            ctx, "staff_login", "sp_user_voice"))
  }

    /**
     * 是否登录
     */
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() {
            L.e("isLogin getAccount1:" + (getAccount() != null))
            L.e("isLogin getAccount2:" + !TextUtils.isEmpty(getAccount()?.id))
            // Signed in means the account id is neither null nor empty; TextUtils.isEmpty covers
            // both cases.
            return getAccount() != null && !TextUtils.isEmpty(getAccount()?.id)
        }

    /**
     * The JvmName annotation gives the property getter a different JVM name, so it and this
     * function can exist side by side.
     */
    fun isLogin(): Boolean = isLogin

    /**
     * The same renaming avoids a clash between this property's getter and the getAccount function.
     */
    @get:JvmName("accountValue")
    val account: UserAccount?
        get() = getAccount()
}
