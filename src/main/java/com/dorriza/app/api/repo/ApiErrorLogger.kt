package com.dorriza.app.api.repo

import com.dorriza.base.ktx.logError
import com.dorriza.base.network.api.error.ApiError
import kotlinx.coroutines.flow.Flow

/*
 * -- Chinese --
 * 使用传入的回调处理 API 错误;未提供回调时,针对当前 Flow 记录错误日志。
 *
 * -- English --
 * Handle an API error with the given callback; without one, log it against the current Flow.
 *
 * -- Japanese --
 * 渡されたコールバックで API エラーを処理し、コールバックがない場合は現在の Flow に対してエラーログを出力します。
 */
class ApiErrorLogger(
    private val onError: ((ApiError, Int?) -> Unit)?,
    private val flow: Flow<*>
) : (ApiError, Int?) -> Unit {

    override fun invoke(apiError: ApiError, code: Int?) {
        // With a callback present, only the callback runs and nothing is logged, because the elvis
        // branch is taken only when onError is null.
        onError?.invoke(apiError, code) ?: flow.logError("ApiError: $apiError")
    }
}
