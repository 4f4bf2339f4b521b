package com.dorriza.user.di;

import com.dorriza.user.api.repo.AuthorRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static provider for the login user id. It calls provideUserId on UserModule and passes the
 * result to Preconditions.d.
 */
public final class UserModule_GetLoginUserIdFactory implements Provider {
  public static String provideLoginUserId(AuthorRepo authorRepo) {
    String instance = UserModule.INSTANCE.provideUserId(authorRepo);
    Preconditions.d(instance);
    return instance;
  }
}
