/*
 * Maps a flow of Results to their category lists one-for-one, ignoring code and message.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Result
import com.dorriza.content.model.ContentCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * 提取 Result.data.
 */
internal fun Flow<Result<List<ContentCategory>>>.mapResultData(): Flow<List<ContentCategory>> = flow {
    this@mapResultData.collect { emit(it.data) }
}
