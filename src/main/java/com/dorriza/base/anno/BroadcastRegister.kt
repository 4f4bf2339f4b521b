package com.dorriza.base.anno

import android.content.Intent

/**
 * 全局广播
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BroadcastRegister(
    val actions: Array<String>,
    val categories: Array<String> = [Intent.CATEGORY_DEFAULT],
    val dataScheme: String = "",
    val dataType: String = "",
    val priority: Int = 1000
)
