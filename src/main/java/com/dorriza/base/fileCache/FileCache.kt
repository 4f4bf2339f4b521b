/*
 * Downloads a URL on the IO dispatcher with one shared OkHttp client, returning the body bytes
 * only for a successful response whose Content-Type contains "image", otherwise null.
 */
package com.dorriza.base.fileCache

import com.dorriza.base.network.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object FileCache {

    private val client: OkHttpClient = ApiManager.createOkHttpClient()

    suspend fun fetchImageBytes(url: String): ByteArray? {
        return withContext(Dispatchers.IO) {
            val request = Request.Builder().get().url(url).build()
            // An IOException from the blocking call propagates; use closes the response.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful && response.header("Content-Type")?.contains("image") == true) {
                    response.body?.source()?.readByteArray()
                } else {
                    null
                }
            }
        }
    }
}
