/*
 * Holds the two fixed account security rows and exposes them as LiveData for AccountSafeActivity
 * to observe. Each loadAccountList call appends both rows to the same backing list before setting
 * it, so calling it twice yields four rows.
 */
package com.zenvonex.my.ui.setting.accountsafe

import androidx.lifecycle.MutableLiveData
import app.resources3.StringResources
import com.zenvonex.libcommon.base.BaseApp
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.my.entity.MeSettingListBean

class AccountSafeModel : BaseViewModel() {
    //账户列表观察者
    val accountListBean = MutableLiveData<MutableList<MeSettingListBean>>()

    //账户数据
    private var accountList = mutableListOf<MeSettingListBean>()

    /**
     * 账户列表数据
     */
    fun loadAccountList() {
        accountList.add(MeSettingListBean(BaseApp.getInstance().getString(StringResources.me_common_account_fingerprint), "", "account_safe_fingerprint"))
        accountList.add(MeSettingListBean(BaseApp.getInstance().getString(StringResources.me_common_account_gesture), "", "account_safe_gesture"))
        accountListBean.value = accountList
    }
}
