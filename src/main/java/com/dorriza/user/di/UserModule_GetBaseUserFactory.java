package com.dorriza.user.di;

import com.dorriza.base.model.BaseUser;
import com.dorriza.user.api.repo.AuthorRepo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static provider for the BaseUser built by UserModule from an AuthorRepo. The result is passed to
 * Preconditions.d before it is returned.
 */
public final class UserModule_GetBaseUserFactory implements Provider {
  public static BaseUser provideBaseUser(AuthorRepo authorRepo) {
    BaseUser instance = UserModule.INSTANCE.provideBaseUser(authorRepo);
    Preconditions.d(instance);
    return instance;
  }
}
