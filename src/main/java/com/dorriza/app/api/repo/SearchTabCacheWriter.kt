/*
 * Saves a search-tab Result's data under its key only when the code is 0, the same code given to
 * cached emits. A null strategy skips saving.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.SearchTabPO
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.CacheStrategy

private class SearchTabCacheWriter(
    private val strategy: CacheStrategy<List<SearchTabPO>>?,
    private val key: String,
) : suspend (Result<List<SearchTabPO>>) -> Unit {
    override suspend fun invoke(result: Result<List<SearchTabPO>>) {
        if (result.code == 0) {
            strategy?.put(key, result.data)
        }
    }
}
