/*
 * An OkHttp interceptor that passes each request on unchanged and writes the exchange to the log:
 * method and URL, request headers, form fields, response headers and body. intercept proceeds down
 * the chain, peeks at the body text and hands it to logResponse. logResponse pretty-prints a JSON
 * body with an indent of four and logs everything in nested blocks.
 */
package com.dorriza.base.network.api.interceptor

import android.content.Context
import com.dorriza.base.ktx.logBlock
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ResultInterceptor(context: Context) : Interceptor {

    fun logResponse(request: Request, response: Response, body: String) {
        var content = body
        try {
            content = if (content.startsWith("{")) {
                JSONObject(content).toString(4)
            } else if (content.startsWith("[")) {
                JSONArray(content).toString(4)
            } else {
                content
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // A body that starts like JSON but fails to parse leaves the whole exchange unlogged.
            return
        }
        logBlock("apiTag___") {
            addLine("${request.method}:${request.url}")
            logBlock("apiTag_rh") {
                request.headers.toMultimap().forEach {
                    addLine("${it.key}:${it.value}")
                }
            }
            // Form fields print for a POST with a body or for any PUT, and only when the body is a
            // non-empty FormBody.
            if ((request.body != null && request.method == "POST") || request.method == "PUT") {
                val requestBody = request.body
                if (requestBody is FormBody && requestBody.size > 0) {
                    logBlock("apiTag_rp") {
                        for (i in 0 until requestBody.size) {
                            addLine("${(request.body as FormBody).name(i)}:${(request.body as FormBody).value(i)}")
                        }
                    }
                }
            }
            logBlock("apiTag_ph") {
                response.headers.toMultimap().forEach {
                    addLine("${it.key}:${it.value}")
                }
            }
            // Splitting on the system line separator gives each line of the indented JSON its own
            // log line.
            content.split(lineSeparator!!.toRegex()).forEach {
                addLine(it)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request()
            .newBuilder()
        val request = builder.build()
        val response = chain.proceed(request)
        // peekBody copies at most 1024 × 1024 = 1,048,576 bytes without consuming the response, so
        // the caller can still read the full body.
        val peekResponse = response.peekBody(1024 * 1024.toLong())
        val body = peekResponse.string()
        logResponse(request, response, body)
        return response
    }

    companion object {
        private val lineSeparator: String? = System.getProperty("line.separator")
    }
}
