// Stand-in for Umeng one-click verify's token listener (com.umeng.umverify.listener).
package com.umeng.umverify.listener

interface UMTokenResultListener {
    fun onTokenSuccess(s: String?)
    fun onTokenFailed(s: String?)
}
