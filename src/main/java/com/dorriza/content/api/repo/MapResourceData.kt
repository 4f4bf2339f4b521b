/*
 * Turns each Result in a category flow into a Resource, marking code 0 as SUCCESS and any other
 * code as ERROR.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.Status
import com.dorriza.content.model.ContentCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * 将 Result 映射为 Resource.
 */
internal fun Flow<Result<List<ContentCategory>>>.mapResourceData(): Flow<Resource<List<ContentCategory>>> = flow {
    this@mapResourceData.collect { result ->
        val status: Status = if (result.code == 0) SUCCESS else ERROR
        // Data passes through even on error, and a null message becomes the fixed fallback text.
        emit(Resource(status, result.data, result.code, result.message ?: "unKnow error"))
    }
}
