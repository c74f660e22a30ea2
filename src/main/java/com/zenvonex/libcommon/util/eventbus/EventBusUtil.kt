package com.zenvonex.libcommon.util.eventbus

import org.greenrobot.eventbus.EventBus

/** Registers screens with the default EventBus (the one every post goes to). */
object EventBusUtil {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
