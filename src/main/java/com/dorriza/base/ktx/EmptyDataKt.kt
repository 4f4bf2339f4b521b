/*
 * Builds an empty paged result on page 1 and wraps it in a one-item Flow.
 */
package com.dorriza.base.ktx

import com.dorriza.base.model.api.page.PageImpl
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 空集合
 */

fun <T> emptyPage(): PageResult<T> {
    return PageResultImpl<T>().also {
        it.data = arrayListOf()
        // The pagination reports page 1, with a pageSize and total of 0.
        it.pagination = PageImpl().apply {
            page = 1;
            pageSize = 0
            total = 0
        }
        it.data = emptyList()
    }
}

fun <T> emptyPageFlow(): Flow<PageResult<T>> {
    // The flow is cold, so each collector gets its own new empty page.
    return flow { emit(emptyPage()) }
}
