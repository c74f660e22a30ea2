package com.zenvonex.libnetwork

/**
 * Error kinds a request can end in; key becomes ResponseThrowable.code, value its errMsg.
 */
enum class ResERROR(val key: String, val value: String) {
    UNKNOWN("1000", "未知错误"),
    PARSE_ERROR("1001", "解析错误"),
    NETWORK_ERROR("1002", "网络错误"),
    HTTP_ERROR("1003", "协议出错"),
    TIMEOUT_ERROR("1006", "连接超时")
}
