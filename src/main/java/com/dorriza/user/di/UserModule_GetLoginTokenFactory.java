package com.dorriza.user.di;

import com.dorriza.user.api.repo.AuthorRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static provider for the login token string. The token from UserModule is passed to
 * Preconditions.d before it is returned.
 */
public final class UserModule_GetLoginTokenFactory implements Provider {
  public static String provideLoginToken(AuthorRepo authorRepo) {
    String instance = UserModule.INSTANCE.provideLoginToken(authorRepo);
    Preconditions.d(instance);
    return instance;
  }
}
