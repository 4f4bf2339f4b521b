/*
 * Splits a list into pages of rows*columns items as subList views; with 7 items and 2x3 the pages
 * are items 0–5 and 6. Empty gives no pages; one page adds the list itself.
 */
package com.dorriza.app

fun <T> List<T>.chunked(rows:Int, columns: Int):List<List<T>>{
    val list = mutableListOf<List<T>>()
    if (isEmpty()) {
        return list
    }
    val pagesize = rows * columns
    val size = this.size

    val pages = (size - 1) / pagesize + 1
    if (pages == 1) {
        list.add(this)
        return list
    } else {
        (1..pages).forEachIndexed{
            index,page ->
            val from = index * pagesize
            var toIndex = from+pagesize // 不包括
            if(toIndex>size){
                toIndex=size
            }
            list.add(subList(from,toIndex))
        }
    }

    return list
}
