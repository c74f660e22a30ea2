/*
 * Builds the Me screen's list from the current account and publishes it through meListBean, which
 * MeFragment observes.
 */
package com.zenvonex.my.ui

import androidx.lifecycle.MutableLiveData
import app.resources3.DrawableRes
import com.zenvonex.libcommon.account.AccountManager
import com.zenvonex.libcommon.base.BaseViewModel
import com.zenvonex.my.entity.MeListBean
import com.zenvonex.my.entity.MeListItemBean

class MeViewModel : BaseViewModel(){

    val meListBean = MutableLiveData<MeListBean>()

    public fun getMeListBean(currentPage: Int) {
        val userIcon = AccountManager.getAccount()?.headIcon
        val userName = AccountManager.getAccount()?.fullName

        val dataList = mutableListOf<MeListItemBean>()

        dataList.add(MeListItemBean(DrawableRes.icon_setting,"设置","",true,"me_setting"))

        val meListBeanVal = MeListBean(userIcon,userName,1 , dataList)

        // setValue must run on the main thread; each call publishes one settings entry whose type
        // "me_setting" the fragment's click handler matches.
        meListBean.value = meListBeanVal
    }


}
