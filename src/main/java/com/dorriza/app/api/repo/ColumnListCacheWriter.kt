package com.dorriza.app.api.repo

import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.CacheStrategy

/*
 * -- Chinese --
 * 当请求成功(code 为 0)时将数据写入 CacheStrategy。
 *
 * -- English --
 * Write the data into CacheStrategy when the request succeeds (code 0).
 *
 * -- Japanese --
 * リクエストが成功した場合(code が 0)、データを CacheStrategy へ書き込みます。
 */
class ColumnListCacheWriter(
    private val cacheStrategy: CacheStrategy<List<TabMode>>?,
    private val key: String
) : suspend (Result<List<TabMode>>) -> Unit {

    /**
     * Only a code of 0 is cached; failed results leave any earlier cached value in place, and a
     * null data is saved as is.
     */
    override suspend fun invoke(result: Result<List<TabMode>>) {
        if (result.code == 0) {
            cacheStrategy?.put(key, result.data)
        }
    }
}
