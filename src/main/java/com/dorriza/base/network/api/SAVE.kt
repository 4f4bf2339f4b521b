/*
 * Singleton SessionHead with value "save" that also holds the request headers and URL set on it.
 */
package com.dorriza.base.network.api

import okhttp3.Headers

object SAVE : SessionHead(value = "save") {
    private lateinit var headers:Headers
    /**
     * Both fields are lateinit, so reading either one before its setter runs throws
     * UninitializedPropertyAccessException.
     */
    fun getHeaders():Headers{
        return headers
    }
    fun setHeaders(headers: Headers){
        this.headers=headers
    }
    private lateinit var url:String
    fun getUrl():String{
        return url}
    fun setUrl(url:String){
        this.url=url
    }

}
