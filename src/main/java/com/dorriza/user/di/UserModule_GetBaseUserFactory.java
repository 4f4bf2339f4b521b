package com.dorriza.user.di;

import com.dorriza.base.model.BaseUser;
import com.dorriza.user.api.repo.AuthorRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static provider for the BaseUser built by UserModule from an AuthorRepo. The result is passed to
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
public final class UserModule_GetBaseUserFactory implements Provider {
  private final Provider<AuthorRepo> authorRepoProvider;

  public UserModule_GetBaseUserFactory(Provider<AuthorRepo> authorRepoProvider) {
    this.authorRepoProvider = authorRepoProvider;
  }

  @Override
  public BaseUser get() {
    return getBaseUser(authorRepoProvider.get());
  }

  public static BaseUser getBaseUser(AuthorRepo authorRepo) {
    BaseUser instance = UserModule.INSTANCE.provideBaseUser(authorRepo);
    Preconditions.checkNotNullFromProvides(instance);
    return instance;
  }
}
