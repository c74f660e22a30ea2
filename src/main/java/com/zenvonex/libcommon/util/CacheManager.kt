package com.zenvonex.libcommon.util

/**
 * Des: 缓存方式 SP(SharedPreferences)和FILE(文件)
 */
enum class CacheManager {
    /**
     * Callers relying on ordinal get FILE as 0 and SP as 1.
     */
    FILE, SP
}
