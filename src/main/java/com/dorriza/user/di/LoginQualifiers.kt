package com.dorriza.user.di

import javax.inject.Qualifier

/** The saved login token (String). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoginUserToken

/** The logged-in user's id, as a String. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoginUserId

/** The saved logged-in user (BaseUser). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LoginUser
