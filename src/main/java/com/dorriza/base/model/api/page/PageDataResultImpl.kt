/*
 * Gson-mapped paged result that reads its list and paging from the nested data, not from
 * pagination. errCode defaults to 2, and missing data gives page -1 and size and total 0.
 */
package com.dorriza.base.model.api.page

import com.google.gson.annotations.SerializedName

class PageDataResultImpl<T> : PageResult<T> {
    @SerializedName("errCode")
    override var code: Int = 2

    @SerializedName("msg")
    override var message: String? = null
    override var data: PageData<T>? = null
    override var serverTime: Long? = null

    var pagination: PageImpl? = null

    override val list: List<T>?
        get() = data?.result

    override val page: Int
        get() = data?.pageNo ?: -1

    override val pageSize: Int
        get() = data?.pageSize ?: 0

    override val total: Int
        get() = data?.total ?: 0
}
