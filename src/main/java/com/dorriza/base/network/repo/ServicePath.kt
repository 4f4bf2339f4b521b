package com.dorriza.base.network.repo

/**
 * Path prefix of a Retrofit service under its base url, e.g. @ServicePath("user/v1"); the
 * service's relative paths resolve below it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServicePath(val value: String)
