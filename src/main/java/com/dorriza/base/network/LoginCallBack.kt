/*
 * A no-argument callback that ApiManager.notifyLogin invokes for each registered listener.
 */
package com.dorriza.base.network

fun interface LoginCallBack {
    fun onLogin()
}
