package com.dorriza.user.di;

import com.dorriza.user.api.repo.AuthorRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static provider for the login user id. It calls provideUserId on UserModule and passes the
 * result to Preconditions.checkNotNullFromProvides.
 */
public final class UserModule_GetLoginUserIdFactory implements Provider {
  private final Provider<AuthorRepo> authorRepoProvider;

  public UserModule_GetLoginUserIdFactory(Provider<AuthorRepo> authorRepoProvider) {
    this.authorRepoProvider = authorRepoProvider;
  }

  @Override
  public String get() {
    return getLoginUserId(authorRepoProvider.get());
  }

  public static String getLoginUserId(AuthorRepo authorRepo) {
    String instance = UserModule.INSTANCE.provideUserId(authorRepo);
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
