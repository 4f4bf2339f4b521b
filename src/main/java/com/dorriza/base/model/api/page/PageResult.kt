/*
 * Result envelope that also exposes one page of items and its paging numbers.
 */
package com.dorriza.base.model.api.page

import com.dorriza.base.model.api.IResult

interface PageResult<T> : IResult {

    val list: List<T>?
    val page: Int
    val pageSize: Int
    val total: Int
}
