/*
 * A callback that ApiManager.notifyLogout invokes, passing along the key string it was given.
 */
package com.dorriza.base.network

fun interface LogoutCallBack {
    fun onLogout(needLogin: String)
}
