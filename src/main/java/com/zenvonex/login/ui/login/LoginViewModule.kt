package com.zenvonex.login.ui.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zenvonex.libcommon.account.UserAccount
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.libcommon.entity.EncryptedBean
import com.zenvonex.libcommon.entity.UnReadCountByTypeBean
import com.zenvonex.login.data.entity.DoauthCodeBean
import com.zenvonex.login.data.entity.UserInfoBean

/**
 * The sign-in screens' view model: each step's answer is posted to its LiveData, which the screen
 * observes to start the next step. The requests themselves belong to the sign-in issue (4).
 */
class LoginViewModule : BaseViewModel() {
    val mSendCodeDetailResponse = MutableLiveData<Any>()
    val mDoauthCodeDetailResponse = MutableLiveData<DoauthCodeBean>()
    val mEncryptedDetailResponse = MutableLiveData<EncryptedBean>()
    val mLongTermNotesDetailResponse = MutableLiveData<EncryptedBean>()
    val mUserInfoDetailResponse = MutableLiveData<UserInfoBean>()
    val mUserUserInfoDetailResponse = MutableLiveData<UserAccount>()
    val unreadCountBean = MutableLiveData<UnReadCountByTypeBean>()

    fun sendCode(context: Context, mobile: String): Unit = TODO("sign-in issue 4")

    fun doAuthCode(context: Context, type: String, mobile: String, smsCode: String, loginName: String, password: String): Unit =
        TODO("sign-in issue 4")

    fun getEncrypted(jwt: String): Unit = TODO("sign-in issue 4")

    fun getUserName(encryptedString: String): Unit = TODO("sign-in issue 4")

    fun getUserId(jwt: String): Unit = TODO("sign-in issue 4")

    fun getUserInfo(): Unit = TODO("sign-in issue 4")

    fun getUnreadCount(): Unit = TODO("sign-in issue 4")
}
