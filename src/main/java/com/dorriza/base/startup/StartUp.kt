/*
 * Runs the registered third-party initializer with scene "all". It runs at once if privacy consent
 * is given, otherwise once later through initIfAgreed.
 */
package com.dorriza.base.startup

import android.content.Context

import com.dorriza.base.ktx.isAgreePrivate2

object StartUp {
    @JvmStatic
    val instance: StartUp get() = this

    private var thirdPartyInit: ((Context, String) -> Unit)? = null

    // 注册时尚未同意隐私协议，需要在同意后再初始化
    private var needDelayInit = false
    private val initializerMap = mutableMapOf<String, () -> Unit>()

    fun initIfAgreed(context: Context) {
        // Nothing runs unless a deferred init is pending and consent is now given.
        if (!needDelayInit || !isAgreePrivate2()) {
            return
        }
        // Cleared first, so repeated calls run the initializer only once.
        needDelayInit = false
        thirdPartyInit?.invoke(context, "all")
    }

    /**
     * @param context application
     * @param initThird 第三方依赖初始化
     */
    fun initThirdParty(
        context: Context,
        initThird: (context: Context, scene: String) -> Unit,
    ) {
        thirdPartyInit = initThird
        needDelayInit = !isAgreePrivate2()
        if (isAgreePrivate2()) {
            initThird.invoke(context, "all")
        }
    }
}
