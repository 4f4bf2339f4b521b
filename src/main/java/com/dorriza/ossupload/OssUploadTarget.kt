/*
 * Uploads one task's file to OSS using temporary STS credentials read from a JSON token. upload
 * parses the token, then creates the kept OSS client or refreshes its credentials. It builds the
 * request pair, starts progress reporting through the supplied coroutine helper and then runs the
 * transfer on the IO dispatcher. SDK errors come back as failed Results rather than thrown
 * exceptions.
 */
package com.dorriza.ossupload

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.OneTimeWorkRequest
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.gson.Gson
import com.dorriza.ossupload.model.OssPutRequest
import com.dorriza.ossupload.model.PartRequest
import com.dorriza.ossupload.model.StsToken
import com.dorriza.ossupload.model.setProgress
import com.dorriza.ossupload.stsToken.StsTokenWork
import com.dorriza.upload.core.SuspendCoroutine
import com.dorriza.upload.core.UploadTarget
import com.dorriza.upload.core.model.UploadTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.withContext

class OssUploadTarget : UploadTarget {
    private val gson = Gson()
    private var oss: OSS? = null

    override fun getKey(): String = "oss"



    override suspend fun upload(
        context: Context,
        task: UploadTask,
        tokenJson: String,
        coroutine: SuspendCoroutine<UploadTask>
    ): Result<UploadTask> {
       // A null parse result fails before any client is touched, while malformed JSON makes Gson
       // throw instead.
       val stsToken = gson.fromJson(tokenJson, StsToken::class.java) ?: return failure("not has ststoken")
        initClient(context,stsToken)
        return singleUpload(task,stsToken,coroutine)
    }

    override fun createWorkRequestBuilder(): OneTimeWorkRequest.Builder =
        OneTimeWorkRequest.Builder(StsTokenWork::class.java)


    private fun failure(message:String): Result<UploadTask>{
        return Result.failure(RuntimeException(message))
    }

    private fun buildPutRequest(token:StsToken,task: UploadTask): OssPutRequest {
        val uri = task.uri
        val metadata = ObjectMetadata().apply {
            setHeader("x-oss-object-acl", "public-read")
        }
        // Both requests use the same bucket, object key (task.path) and content uri, and only the
        // multipart one carries the ACL metadata.
        val partRequest =
            PartRequest(token.bucket, task.path, Uri.parse(uri), metadata).apply {
                // 1024 * 1024 = 1,048,576 bytes per part, so a 3,145,728-byte file goes up as
                // three parts.
                partSize = 1024 * 1024L
            }
        val pushRequest = PutObjectRequest(token.bucket, task.path, Uri.parse(uri))
        return OssPutRequest(pushRequest,partRequest,uri)
    }


    private  fun initClient(context: Context, token: StsToken) {
        OSSLog.enableLog()
        val credentialProvider = OSSStsTokenCredentialProvider(
            token.accessKeyId,
            token.accessKeySecret,
            token.securityToken
        )
        // The endpoint and settings come only from the first token, and later calls keep the
        // client and just swap in the new credentials.
        if (oss == null) {
            val conf = ClientConfiguration().apply {
                // 15 * 1000 = 15,000 ms for the connect and socket timeouts, with up to 5
                // concurrent requests and 2 retries on error.
                connectionTimeout = 15 * 1000
                socketTimeout = 15 * 1000
                maxConcurrentRequest = 5
                maxErrorRetry = 2
            }
            oss =
                OSSClient(
                    context.applicationContext,
                    token.endpoint,
                    credentialProvider,
                    conf
                )
        } else {
            oss?.updateCredentialProvider(credentialProvider)
        }
    }


    private suspend fun singleUpload(
        task: UploadTask,
        token: StsToken,
        coroutine: SuspendCoroutine<UploadTask>
    ): Result<UploadTask> {
        val ossRequest = buildPutRequest(token,task)
        // Each progress callback sends a task copy with the latest byte counts into the helper's
        // scope, blocking the callback thread while the channel is full.
        coroutine.launchCallback { scope ->
            ossRequest.setProgress{ current, total ->
                scope.trySendBlocking(task.copy(currentSize = current, totalSize = total))
            }
        }

        return uploadTask(ossRequest,token,task)
    }



    private suspend fun uploadTask(request: OssPutRequest, token: StsToken, task: UploadTask): Result<UploadTask> {
        return withContext(Dispatchers.IO) {
            val objectRequest = request.putObject
            try {
                // Built before sending from baseUrl and the object key, so b and img/a.jpg give
                // b/img/a.jpg, and returned only if no exception is thrown.
                val url = "${token.baseUrl}/${objectRequest.objectKey}"
                Log.d("OssUploadTarget", "uploadTask: ${request.oldPath}")
                // Fall back to a plain put when the multipart upload gave no result
                val result = request.partObj?.let { oss?.multipartUpload(it) }
                if (result == null) {
                    oss?.putObject(objectRequest)
                }
                // currentSize is set to totalSize so the finished task reads as complete.
                Result.success(task.copy(url = url, currentSize = task.totalSize))
            } catch (ex: ClientException) {
                ex.printStackTrace()
                failure(ex.localizedMessage ?: "client error")
            } catch (ex: ServiceException) {
                Log.e("", "RequestId," + ex.requestId)
                Log.e("", "ErrorCode," + ex.errorCode)
                Log.e("", "ostId," + ex.hostId)
                Log.e("", "awMessage," + ex.rawMessage)
                failure("ErrorCode," + ex.errorCode + ",RawMessage," + ex.rawMessage)
            }
        }
    }



}
