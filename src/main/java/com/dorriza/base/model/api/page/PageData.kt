/*
 * The items stay null until parsed, and page number, size and total default to zero.
 */
package com.dorriza.base.model.api.page

/**
 * The "data" object of a PageDataResultImpl: the items of one page and its paging numbers.
 */
class PageData<T> {
    var result: List<T>? = null
    var pageNo: Int = 0
    var pageSize: Int = 0
    var total: Int = 0
}
