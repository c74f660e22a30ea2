/*
 * Holds string codes for login, unread-count and login-invalid events, and event classes that
 * carry a code and an optional MessageUnreadCount payload. Each subclass assigns the protected
 * fields in its init block, so a receiver can compare code against the companion constants;
 * OnMessageLogin leaves messageContent null.
 */
package com.zenvonex.libcommon.util.eventbus

import message.MessageUnreadCount

class MessageEvent {
    companion object {
        var LOGIN_USER_INFO = "LOGIN_USER_INFO"       //用户登录信息
        var NOTICE_UNREAD_COUNT = "NOTICE_UNREAD_COUNT"  //通知未读数量
        var LOGIN_INVALID = "LOGIN_INVALID"           //登录失效

    }

    /**
     * The setters are protected, so only subclasses can assign these values, and both start as
     * null.
     */
    open class BaseMessageEvent {
        var code: String? = null
            protected set
        var messageContent: MessageUnreadCount? = null
            protected set
    }

    open class OnMessageLogin(code: String) : BaseMessageEvent() {
        init {
            this.code = code
        }
    }

    open class OnMessageUnreadCount(code: String, messageContent: MessageUnreadCount) : BaseMessageEvent() {
        init {
            this.code = code
            this.messageContent = messageContent
        }
    }

    open class OnMessageLoginInvalid(code: String, messageContent: MessageUnreadCount) : BaseMessageEvent() {
        init {
            this.code = code
            this.messageContent = messageContent
        }

    }
}
