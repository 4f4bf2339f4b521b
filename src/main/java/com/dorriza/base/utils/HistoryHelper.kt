package com.dorriza.base.utils

import com.dorriza.base.ktx.openMmkv
import com.dorriza.base.model.History
import com.google.gson.reflect.TypeToken

/**
 * A list of searched keywords kept under [name], newest first, each keyword once.
 */
class HistoryHelper private constructor(private val name: String) {

    private val store = openMmkv("history")

    /**
     * Puts [keyword] first (moving it up when it is already there) with the current time.
     */
    fun set(keyword: String) {
        if (keyword.isEmpty()) return
        val list = get()
        list.remove(History(keyword))
        list.add(0, History(keyword, System.currentTimeMillis()))
        store.encode(name, gson.toJson(list))
    }

    fun get(): MutableList<History> {
        val json = store.decodeString(name, null) ?: return mutableListOf()
        return gson.fromJson<MutableList<History>>(json, object : TypeToken<MutableList<History>>() {}.type)
            ?: mutableListOf()
    }

    fun clear() {
        store.remove(name)
    }

    companion object {
        fun create(name: String): HistoryHelper = HistoryHelper(name)
    }
}
