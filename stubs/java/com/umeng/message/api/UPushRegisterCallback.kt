// Stand-in for Umeng Push's register callback (com.umeng.message.api.UPushRegisterCallback).
package com.umeng.message.api

interface UPushRegisterCallback {
    fun onSuccess(deviceToken: String)
    fun onFailure(errorCode: String, errorMessage: String)
}
