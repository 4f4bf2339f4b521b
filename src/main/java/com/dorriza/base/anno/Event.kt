package com.dorriza.base.anno

/**
 * 方便Event统一
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Event(
    val actions: Array<String>
)
