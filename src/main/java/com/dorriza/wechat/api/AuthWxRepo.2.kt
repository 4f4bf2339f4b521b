package com.dorriza.wechat.api

import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS

/**
 * Only a code equal to ErrorCode.success counts as SUCCESS; a null message becomes "success" or
 * "error".
 */
fun <T> Result<T>.toResource() = if (code == ErrorCode.success.value) Resource(SUCCESS, data, code, message
    ?: "success") else {
    Resource(ERROR, data, code, message ?: "error")
}
