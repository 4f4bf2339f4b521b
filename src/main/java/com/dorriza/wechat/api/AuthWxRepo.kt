/*
 * Turns a WeChat login code into user info exposed as LiveData. The code is first exchanged
 * through the service. With a non-empty key, the full profile is fetched and converted; otherwise
 * a partial WxInfo is built from the user returned by the exchange. Both network calls run on
 * Dispatchers.IO.
 */
package com.dorriza.wechat.api

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorriza.base.delegate.ServiceDelegate
import com.dorriza.base.ktx.toResource
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.wechat.api.service.AuthWxService
import com.dorriza.wechat.model.AuthWx
import com.dorriza.wechat.model.AuthWxInfo
import com.dorriza.wechat.model.WxInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthWxRepo(applicationContext: Context):BaseRepo(applicationContext) {

    private val service by ServiceDelegate(this, AuthWxService::class, "")

    /*微信api换取 key*/
    private suspend fun requestAuthWx(code:String): AuthWx? = withContext(Dispatchers.IO){
        service.wxAuth(code).data
    }

    /*拉取用户数据 由key*/
    private suspend fun requestUserInfo(code: String): Result<AuthWxInfo> = withContext(Dispatchers.IO) {
        service.getAuthInfo(code)
    }

    private fun observeWxInfo(code: String): Flow<Resource<WxInfo?>> = flow {
        val authWx = requestAuthWx(code)
        // A failed exchange emits one ERROR resource and ends the flow.
        if (authWx == null) {
            emit(Resource<WxInfo?>(ERROR, null, ErrorCode.fail.value, "fail"))
            return@flow
        } else {
            // An empty key counts as missing. Because also returns the key itself, the run branch
            // below executes only when the key is null or empty.
            authWx.key?.takeIf { it.isNotEmpty() }?.also {
                val result = requestUserInfo(it)
                val resource = result.toResource()
                val userInfo = resource.data
                emit(
                    Resource(
                        resource.status,
                        userInfo?.coerceTo<WxInfo>("headImgUrl", "unionId")?.apply { _key = authWx.key },
                        result.code,
                        result.message ?: "success"
                    )
                )
            }
                ?: run {
                    //非key登录 一些用户信息直接返回
                    authWx.user?.run {
                        val wxInfo = WxInfo("", nickname, sex, "", "", "", avatar, "")
                        emit(Resource(status = SUCCESS, data = wxInfo, code = 0, message = "success"))
                    }
                }
        }
    }

    /**
     * asLiveData collects the flow while the LiveData has active observers. Each call builds a new
     * flow, so both requests are repeated.
     */
    fun getWxInfoLiveData(code: String): LiveData<Resource<WxInfo?>> = observeWxInfo(code).asLiveData()
}
