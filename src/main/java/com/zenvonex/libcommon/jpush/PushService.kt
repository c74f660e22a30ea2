/*
 * Registers the push SDK's common service as an app service.
 */
package com.zenvonex.libcommon.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
