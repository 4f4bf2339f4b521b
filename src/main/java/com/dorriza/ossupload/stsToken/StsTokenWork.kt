/*
 * Concrete worker that supplies the STS token by calling the token endpoint through
 * ServiceManager.
 */
package com.dorriza.ossupload.stsToken

import android.content.Context

import androidx.work.WorkerParameters

import com.dorriza.base.network.repo.ServiceManager
import com.dorriza.ossupload.api.StsTokenService
import com.dorriza.ossupload.model.StsToken

import kotlin.reflect.KClass

class StsTokenWork(val context: Context, workerParam: WorkerParameters) :
    StsTokenWorker(context, workerParam) {
    /**
     * 获取token接口service
     */
    val tokenService = createService(StsTokenService::class)

    /**
     * Returns only the data field of the Result; a null here makes the base worker fail.
     */
    override suspend fun getStsToken(): StsToken? {
        return tokenService.fetchStsToken().data
    }

    /**
     * Resolves a service instance from ServiceManager with this worker's context.
     */
    fun <T : Any> createService(cls: KClass<T>): T {
        return ServiceManager.getService(service = cls, context = context)
    }

}
