/*
 * Hilt module that supplies login token, user id, pre-login user and saved user from AuthorRepo.
 * Its methods are unscoped, so each injection calls AuthorRepo again and reads its current state.
 */
package com.dorriza.user.di

import com.dorriza.base.model.BaseUser
import com.dorriza.user.api.repo.AuthorRepo
import com.dorriza.user.model.PreLoginUser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UserModule {

    @Provides
    @LoginUserToken
    fun provideLoginToken(impl: AuthorRepo): String {
        return impl.getLoginToken()
    }

    @Provides
    @LoginUserId
    fun provideUserId(impl: AuthorRepo): String {
        // The user id is exposed as a String, converted from getLoginUserId.
        return impl.getLoginUserId().toString()
    }

    @Provides
    fun providePreLoginUser(impl: AuthorRepo): PreLoginUser {
        return PreLoginUser(impl.getLoginUserCache())
    }

    @Provides
    @LoginUser
    fun provideBaseUser(impl: AuthorRepo): BaseUser {
        // Throws NullPointerException at injection time if no user is saved.
        return impl.getSavedUser()!!
    }

}
