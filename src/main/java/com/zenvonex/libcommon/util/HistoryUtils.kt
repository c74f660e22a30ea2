/*
 * Stores two keyword lists as Gson JSON strings in one preferences file. Both save functions read
 * the list, move the keyword to the front, cap the list and write it back. clearHistory wipes both
 * lists at once.
 */
package com.zenvonex.libcommon.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Search histories (files, news), newest first, at most 10 each, kept in preferences.
 */
object HistoryUtils {
    private const val SP = "search_history"
    private const val FILE = "file_search_history"
    private const val NEWS = "news_search_history"
    private const val MAX = 10

    fun saveFileSearchHistory(context: Context, keyword: String) = save(context, FILE, keyword)

    fun saveNewsSearchHistory(context: Context, keyword: String) = save(context, NEWS, keyword)

    fun getFileSearchHistory(context: Context): MutableList<String> = get(context, FILE)

    fun getNewsSearchHistory(context: Context): MutableList<String> = get(context, NEWS)

    fun clearHistory(context: Context) {
        PreferenceHelper.getSP(context, SP).edit().clear().commit()
    }

    private fun save(context: Context, key: String, keyword: String) {
        // Blank or whitespace-only keywords are not recorded.
        if (keyword.isBlank()) return
        val list = get(context, key)
        // Removing first stops duplicates. For example, saving b into [a, b, c] gives [b, a, c].
        list.remove(keyword)
        list.add(0, keyword)
        // Drops the oldest entries until ten remain.
        while (list.size > MAX) list.removeAt(list.size - 1)
        PreferenceHelper.putString(context, SP, key, Gson().toJson(list))
    }

    private fun get(context: Context, key: String): MutableList<String> {
        val json = PreferenceHelper.getString(context, SP, key)
        // A missing or empty entry yields a new, empty, mutable list.
        if (json.isNullOrEmpty()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
    }
}
