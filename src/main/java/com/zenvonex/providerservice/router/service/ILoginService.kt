/*
 * Declares a router-provided service that exposes login state and the account id.
 */
package com.zenvonex.providerservice.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginService : IProvider {
    // 是否登录
    val isLogin: Boolean
    val accountId: String?
}
