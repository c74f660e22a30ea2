/*
 * Reads and writes key-value pairs in named SharedPreferences files, and each call opens its file
 * in private mode through getSP. Writes use commit(), which saves synchronously; the clear methods
 * return its result and the other writers ignore it.
 */
package com.zenvonex.libcommon.util

import android.content.Context
import android.content.SharedPreferences

/**
 * @Description SharedPreferences工具类
 */
object PreferenceHelper {
    /**
     * Returns the object itself, so PreferenceHelper.instance and PreferenceHelper refer to the
     * same helper.
     */
    val instance: PreferenceHelper
        get() = this

    /**
     * 加载字符串
     */
    fun getString(context: Context, fileName: String, key: String, default: String): String? {
        return getSP(context, fileName).getString(key, default)
    }

    /**
     * 加载长整形
     */
    fun getLong(context: Context, fileName: String, key: String, defaultValue: Long): Long {
        return getSP(context, fileName).getLong(key, defaultValue)
    }

    /**
     * 加载布尔型
     */
    fun getBoolean(
        context: Context,
        fileName: String,
        key: String,
        defaultValue: Boolean
    ): Boolean {
        return getSP(context, fileName).getBoolean(key, defaultValue)
    }

    /**
     * 加载整型
     */
    fun getInt(context: Context, fileName: String, key: String, defaultValue: Int): Int {
        return getSP(context, fileName).getInt(key, defaultValue)
    }

    /**
     * 加载 字符串
     */
    fun getString(context: Context, fileName: String, key: String): String? {
        // A missing key gives an empty string here, while the four-argument overload gives the
        // caller's default.
        return getSP(context, fileName).getString(key, "")
    }

    /**
     * 保存 长整型
     */
    fun putLong(context: Context, fileName: String, key: String, value: Long) {
        // commit() blocks the calling thread until the write finishes; its success flag is
        // dropped.
        getSP(context, fileName).edit().putLong(key, value).commit()
    }

    /**
     * 加载布尔型
     */
    fun getBoolean(context: Context, fileName: String, key: String): Boolean {
        // A missing key reads as false.
        return getSP(context, fileName).getBoolean(key, false)
    }

    /**
     * 保存 Boolean
     */
    fun putBoolean(context: Context, fileName: String, key: String, value: Boolean) {
        getSP(context, fileName).edit().putBoolean(key, value).commit()
    }

    /**
     * 保存 整型
     */
    fun putInt(context: Context, fileName: String, key: String, value: Int) {
        getSP(context, fileName).edit().putInt(key, value).commit()
    }

    /**
     * 保存 字符
     */
    fun putString(context: Context, fileName: String, key: String, value: String) {
        getSP(context, fileName).edit().putString(key, value).commit()
    }

    fun getStringSet(context: Context, fileName: String, key: String): Set<String>? {
        // A missing key gives null rather than an empty set.
        return getSP(context, fileName).getStringSet(key, null)
    }

    fun putStringSet(context: Context, fileName: String, key: String, value: Set<String>) {
        getSP(context, fileName).edit().putStringSet(key, value).commit()
    }

    /**
     * 清除登录sp
     */
    fun clearLoginSp(context: Context): Boolean {
        // Erases every key in the staff_login file; true means the commit was written.
        val sp = getSP(context, "staff_login")
        return sp.edit().clear().commit()
    }

    /**
     * 清除地址配置sp
     */
    fun clearConfigUrlSp(context: Context): Boolean {
        // Erases every key in staff_url_config and reports whether the commit succeeded.
        val sp = getSP(context, "staff_url_config")
        return sp.edit().clear().commit()
    }

    fun getSP(context: Context, fileName: String): SharedPreferences {
        // MODE_PRIVATE keeps the file private to this app; the same fileName always opens the same
        // store.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    /**
     * 删除数据
     */
    fun delData(ctx: Context, fileName: String, key: String) {
        val sp = getSP(ctx, fileName)
        // Removing a key that is absent still commits and changes nothing.
        sp.edit().remove(key).commit()
    }

    /**
     * 是否包含数据
     */
    fun isContains(ctx: Context, fileName: String, key: String): Boolean {
        val sp = getSP(ctx, fileName)
        return sp.contains(key)
    }

    /**
     * 保存 StringSet
     */
    fun putSet(context: Context, fileName: String, key: String, value: Set<String>) {
        // Writes exactly as putStringSet does.
        getSP(context, fileName).edit().putStringSet(key, value).commit()
    }
}
