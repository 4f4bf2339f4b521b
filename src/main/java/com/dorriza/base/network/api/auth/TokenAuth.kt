/*
 * Stores and sends tokens per auth key. getHeader and getSession look the token up under
 * ApiManager.getAuthValue of the url. onAction saves a new token on SAVE and clears every token on
 * DELETE, and other actions change nothing.
 */
package com.dorriza.base.network.api.auth

import android.content.Context
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.api.DELETE
import com.dorriza.base.network.api.SAVE
import com.dorriza.base.network.api.SessionHead
import com.dorriza.base.network.repo.TokenManager

/**
 * Auth by token: the token arrives in the response header named by ApiManager.getHeaderName
 * (default "jb-Authorization") of a SAVE request, is kept per base url by TokenManager and is sent
 * back under the same header name.
 */
class TokenAuth(context: Context) : Auth {

    private val tokenManager = TokenManager.getInstance(context)

    override fun getHeader(url: String): Pair<String, String> {
        // With no stored token the header is still sent, with an empty value, whereas getSession
        // returns null instead.
        val token = tokenManager.getToken(ApiManager.getAuthValue(url)) ?: ""
        return ApiManager.getHeaderName(url) to token
    }

    override fun onAction(action: SessionHead) {
        when (action) {
            SAVE -> {
                val url = SAVE.getUrl()
                val token = SAVE.getHeaders()[ApiManager.getHeaderName(url)]
                // A SAVE response that lacks the header, or sends it empty, keeps the token
                // already stored.
                if (!token.isNullOrEmpty()) {
                    tokenManager.saveToken(ApiManager.getAuthValue(url), token)
                }
            }
            DELETE -> tokenManager.clear()
            else -> {}
        }
    }

    /**
     * True while any token is stored, for any base url.
     */
    override fun isLoggedIn(): Boolean = tokenManager.getTokens().isNotEmpty()

    override fun getSession(authKey: String): Pair<String, String?>? {
        val token = tokenManager.getToken(ApiManager.getAuthValue(authKey)) ?: return null
        return ApiManager.getHeaderName(authKey) to token
    }
}
