/*
 * Loads pages of T from a bound flow source and publishes each page's list through dataFlow.
 * refresh, loadNextPage and reset set the page state and then call makeData. makeData collects the
 * source, syncs page and total from each result, and reports non-zero codes to errorHandler.
 * bindSource must run first, otherwise loads do nothing.
 */
package com.dorriza.base.ui

import com.dorriza.base.model.PageData
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.api.error.ApiError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 *
 * 分页数据管理器：封装刷新、历史加载与列表状态
 *
 * - 使用[dataSource]提供页数据源，支持首页/历史/指定页拉取
 * - 统一处理加载状态、错误提示与状态切换
 * - 提供Flow形式的[dataFlow]，供页面收集
 *
 */
class PageDataManager<T> {
    /**
     * Set to 0 by refresh and 1 by loadNextPage; reset leaves it unchanged.
     */
    var loadType: Int = 0
    var dataFlow = MutableStateFlow(PageData<List<T>?>(null))
    var dataSource: ((page: Int, pageSize: Int) -> Flow<PageResult<T>>)? = null
    var errorHandler: ((ApiError) -> Unit)? = null
    var total = 0
    private var hasMore = true

    var page = 1
    var pageSize = 10

    fun onPageReset(page: Int) {}
    fun setServerTime(timestamp: Long) {}

    /**
     * 设置页数据源
     */
    fun bindSource(source: (page: Int, pageSize: Int) -> Flow<PageResult<T>>) {
        dataSource = source
    }

    /**
     * 设置错误回调
     */
    fun onError(body: (ApiError) -> Unit) {
        errorHandler = body
    }

    /**
     * 刷新列表，数据由dataSource提供
     */
    suspend fun refresh() {
        // 加载类型：刷新
        loadType = 0
        makeData()
    }

    /**
     * 加载更多历史，更多数据由dataSource提供
     * 加载类型为加载历史
     */
    suspend fun loadNextPage() {
        // The page is advanced before fetching, so from page 1 this requests page 2.
        page++
        loadType = 1
        makeData()
    }

    /**
     * 主动设置没有更多了，没有更多的情况
     */
    fun markNoMore() {
        hasMore = false
    }

    /**
     * 是否首页
     * @return true表示首页
     */
    fun isFirstPage(): Boolean {
        return page == 1
    }

    /**
     * 重置分页信息,页码重新到1
     */
    suspend fun reset() {
        page = 1
        onPageReset(page)
        hasMore = true
        makeData()
    }

    suspend fun makeData(page: Int? = null, size: Int? = null) {
        val source = dataSource ?: return
        source.invoke(page ?: this.page, size ?: this.pageSize)
            .collect {
                val list = it.list
                //只有在当前页码取数据的时候，才有必要给总数量赋值
                if (page == null && size == null) {
                    if (it.page != -1) {
                        this.page = it.page
                    }
                    total = it.total
                }
                if (it.code != 0) {
                    errorHandler?.invoke(ApiError(it.message ?: "unKnow error", it.code))
                }
                if (it.page == 1) {
                    setServerTime(it.serverTime ?: 0)
                }
                // Published even when the code is non-zero, after the error callback.
                dataFlow.value = PageData(list)
            }
    }

    fun hasNextPage(): Boolean {
        if (total != 0) {
            // With total known, page 2, size 10 and total 25 give 20 < 25, so more pages exist.
            return page * pageSize < total
        }
        return hasMore
    }

}
