/*
 * Contract for a login scheme: it supplies a header per request url, receives session actions
 * through onAction, and getSession reads a stored token without building a request.
 */
package com.dorriza.base.network.api.auth

import com.dorriza.base.network.api.SessionHead

/**
 * Supplies the auth header of each request and follows the session actions
 * (SAVE, UPDATE, DELETE, UN_SEND, CHECK, Verify) that NewAuthInterceptor reports.
 */
interface Auth {

    /**
     * Header name and value to send with a request to this url.
     */
    fun getHeader(url: String): Pair<String, String>

    fun onAction(action: SessionHead)

    fun isLoggedIn(): Boolean

    /**
     * Header name and stored token for the base url given as key, or null when none is stored.
     */
    fun getSession(authKey: String): Pair<String, String?>?
}
