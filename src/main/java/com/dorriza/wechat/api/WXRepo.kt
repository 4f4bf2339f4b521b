/*
 * Wraps two WeChat HTTP service interfaces, one for login and one for scan authorization, and runs
 * every call on Dispatchers.IO. The app id and secret are read from application metadata when the
 * repository is built and feed the two token calls. The ticket and user-info calls take tokens the
 * caller supplies.
 */
package com.dorriza.wechat.api

import com.dorriza.base.BaseApp
import com.dorriza.base.ktx.getAppMetaData
import com.dorriza.base.ktx.logError
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ServiceManager
import com.dorriza.wechat.api.service.WXAuthService
import com.dorriza.wechat.api.service.WXScanAuthService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.properties.ReadOnlyProperty

class WXRepo(baseApp: BaseApp) : BaseRepo(baseApp) {



    /**
     * Both services use this base URL, which is also passed as hitokotoBaseUtl.
     */
    private val baseUrl = BaseUrl(scheme = "https", host = "api.weixin.qq.com")

    private fun createAuthService() = ServiceManager.getService(context, "", service = WXAuthService::class, baseUrl = baseUrl, hitokotoBaseUtl = baseUrl) as WXAuthService
    private fun createScanService() = ServiceManager.getService(context, "", service = WXScanAuthService::class, baseUrl = baseUrl, hitokotoBaseUtl = baseUrl) as WXScanAuthService

    /**
     * These delegates keep no cache, so every read of authService or service runs a new
     * ServiceManager.getService lookup and cast.
     */
    private val authServiceDelegate: ReadOnlyProperty<WXRepo, WXAuthService> = ReadOnlyProperty { _, _ -> createAuthService() }
    private val scanServiceDelegate: ReadOnlyProperty<WXRepo, WXScanAuthService> = ReadOnlyProperty { _, _ -> createScanService() }

    /**
     * Read once at construction and may be null if the metadata key is absent, which the token
     * methods check before use.
     */
    private val appId = context.getAppMetaData().getString("wxAppId")


    val authService by authServiceDelegate
    private val appSecret = context.getAppMetaData().getString("wxAppSecret")


    /**
     * A missing app id only logs and yields an empty string, but a missing secret throws
     * RuntimeException, so callers must handle both; otherwise the login code is sent with the
     * credentials.
     */
    suspend fun getAccessToken(code: String) = withContext(Dispatchers.IO) {
        if (appId.isNullOrEmpty()) {
            logError("请配置微信 app_id")
            return@withContext ""
        }
        if (appSecret.isNullOrEmpty()) {
            throw RuntimeException("请配置微信 appSecret")
        }
        authService.getAssessToken(appId, appSecret, code)
    }


    val service by scanServiceDelegate

    /**
     * Same configuration checks as getAccessToken: empty result without an app id, exception
     * without a secret.
     */
    suspend fun getScanToken() = withContext(Dispatchers.IO) {
        if (appId.isNullOrEmpty()) {
            logError("请配置微信 app_id")
            return@withContext ""
        }
        if (appSecret.isNullOrEmpty()) {
            throw RuntimeException("请配置微信 appSecret")
        }
        service.getToken(appId,appSecret)
    }

    /**
     * Has no configuration check and expects an access token from an earlier call.
     */
    suspend fun getTicket(accessToken: String) = withContext(Dispatchers.IO) {
        service.getTicket(accessToken)
    }




    /**
     * Has no configuration check; both arguments are forwarded unchanged.
     */
    suspend fun getUserInfo(accessToken: String, openId: String) = withContext(Dispatchers.IO) {
        authService.getUserInfo(accessToken, openId)
    }


}
