package com.dorriza.user.di;

import com.dorriza.user.api.repo.AuthorRepo;
import com.dorriza.user.model.PreLoginUser;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static provider for the PreLoginUser built from an AuthorRepo. The value from UserModule is
 * passed to Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class UserModule_GetPreLoginFactory implements Provider {
  private final Provider<AuthorRepo> authorRepoProvider;

  public UserModule_GetPreLoginFactory(Provider<AuthorRepo> authorRepoProvider) {
    this.authorRepoProvider = authorRepoProvider;
  }

  @Override
  public PreLoginUser get() {
    return getPreLogin(authorRepoProvider.get());
  }

  public static PreLoginUser getPreLogin(AuthorRepo authorRepo) {
    PreLoginUser instance = UserModule.INSTANCE.providePreLoginUser(authorRepo);
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
