package com.dorriza.base.anno

import android.content.Intent

/**
 * 本地广播，和activity 声名周期绑定
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalBroadcastRegister(
    val actions: Array<String>,
    val categories: Array<String> = [Intent.CATEGORY_DEFAULT],
    val dataScheme: String = "",
    val dataType: String = "",
    val priority: Int = 1000
)
