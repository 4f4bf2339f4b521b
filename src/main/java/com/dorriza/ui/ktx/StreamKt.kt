/*
 * Builds an empty paged result (page 1, pageSize 0, total 0) and wraps it in a cold flow that
 * emits it once per collector.
 */
package com.dorriza.ui.ktx

import com.dorriza.base.model.api.page.PageImpl
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import kotlinx.coroutines.flow.flow

/**
 * 创建一个空的Page
 */
fun <T> emptyPage(): PageResult<T> {
    val result = PageResultImpl<T>()

    result.data = arrayListOf()
    result.pagination = PageImpl().apply {
        page = 1
        pageSize = 0
        total = 0
    }
    // The data finally held is this read-only empty list.
    result.data = listOf()
    return result
}

/**
 * 获取一个空的Page的流
 */
fun <T> getEmptyPageWithFlow() = flow {
    // Each collection calls emptyPage again and emits a new result.
    emit(emptyPage<T>())
}
