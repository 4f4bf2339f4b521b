package com.dorriza.base.model.api

import com.dorriza.base.network.api.error.ApiError
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.repo.Status

class Resource<T>(
    val status: Status,
    val data: T,
    val code: Int,
    val message: String,
) {
    /**
     * Copies status, code and message from another resource and swaps in new data, so the outcome
     * survives a data change.
     */
    constructor(
        resource: Resource<*>,
        data: T,
    ) : this(resource.status, data, resource.code, resource.message)

    /**
     * Set through onError; while null, observeResource shows the error itself instead of calling
     * back. An error carries no data (see [error]), so the callback takes it as nullable.
     */
    internal var errorCall: ((ApiError, T?) -> Unit)? = null

    internal var successCall: ((T) -> Unit)? = null

    fun onError(errorCall: ApiError.(T?) -> Unit) {
        this.errorCall = errorCall
    }

    fun onSuccess(successCall: (T) -> Unit) {
        this.successCall = successCall
    }

    companion object {

        fun <T> error(): Resource<T> {
            return Resource(ERROR, null as T, ErrorCode.fail.value, ErrorCode.fail.remark)
        }

        /**
         * Success always carries code 0 and the message "success".
         */
        fun <T> success(data: T): Resource<T> {
            return Resource(SUCCESS, data, 0, "success")
        }
    }

    internal fun toApiError() = ApiError(message = message, code = code)
}
