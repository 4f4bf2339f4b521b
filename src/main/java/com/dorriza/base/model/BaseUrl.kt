/*
 * Builds the base url string from its parts. path is declared outside the constructor, so equals,
 * hashCode and copy ignore it.
 */
package com.dorriza.base.model

/**
 * Host of an API: scheme, host, optional port and a path prefix without leading or trailing "/".
 */
data class BaseUrl(val scheme: String, val host: String, val port: Int = -1) {

    var path: String = ""

    /**
     * The url with a trailing "/", as Retrofit wants its base url, e.g. "https://host/api/".
     */
    fun getBaseUrl(): String {
        val portPart = if (port > 0) ":$port" else ""
        val pathPart = if (path.isNotEmpty()) "$path/" else ""
        return "$scheme://$host$portPart/$pathPart"
    }

    override fun toString(): String = getBaseUrl()
}
