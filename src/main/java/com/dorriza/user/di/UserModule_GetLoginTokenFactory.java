package com.dorriza.user.di;

import com.dorriza.user.api.repo.AuthorRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static provider for the login token string. The token from UserModule is passed to
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class UserModule_GetLoginTokenFactory implements Provider {
  private final Provider<AuthorRepo> authorRepoProvider;

  public UserModule_GetLoginTokenFactory(Provider<AuthorRepo> authorRepoProvider) {
    this.authorRepoProvider = authorRepoProvider;
  }

  @Override
  public String get() {
    return getLoginToken(authorRepoProvider.get());
  }

  public static String getLoginToken(AuthorRepo authorRepo) {
    String instance = UserModule.INSTANCE.provideLoginToken(authorRepo);
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
