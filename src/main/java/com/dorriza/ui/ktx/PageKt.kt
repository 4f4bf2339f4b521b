/*
 * Splits a list into consecutive chunks of length × maxPages items, with the last chunk holding
 * the remainder.
 */
package com.dorriza.ui.ktx

/**
 * [length]一页显示的Item数据
 * [maxPages]最大页数
 */
fun <T> List<T>.splitIntoPages(length: Int, maxPages: Int): List<List<T>> {
    val results = mutableListOf<List<T>>()
    if (isEmpty()) {
        return results
    }
    val itemSize = length * maxPages
    val total = size
    // This is ceiling division. For example, 25 items with length 5 and maxPages 2 give itemSize
    // 10, pages 3 and chunks 0–10, 10–20 and 20–25.
    val pages = (total - 1) / itemSize + 1
    if (pages == 1) {
        // A single chunk is the list itself, and other chunks are subList views of it.
        results.add(this)
    } else {
        var startIndex = 0
        for (i in 1..pages) {
            var endIndex = i * itemSize
            if (endIndex > size) {
                endIndex = size
            }
            results.add(subList(startIndex, endIndex))
            startIndex = endIndex
        }
    }
    return results
}
