/*
 * Paged result whose payload is the list itself, with paging read from pagination. code defaults
 * to 0, and a missing pagination gives page -1 and size and total 0.
 */
package com.dorriza.base.model.api.page

open class PageResultImpl<T> : PageResult<T> {

    override var code: Int = 0
    override var message: String? = null
    override var data: List<T>? = null
    override var serverTime: Long? = null
    var pagination: PageImpl? = null

    override val list: List<T>?
        get() = data

    override val page: Int
        get() = pagination?.page ?: -1

    override val pageSize: Int
        get() = pagination?.pageSize ?: 0

    override val total: Int
        get() = pagination?.total ?: 0
}
