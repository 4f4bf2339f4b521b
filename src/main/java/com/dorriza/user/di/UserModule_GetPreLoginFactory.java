package com.dorriza.user.di;

import com.dorriza.user.api.repo.AuthorRepo;
import com.dorriza.user.model.PreLoginUser;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Static provider for the PreLoginUser built from an AuthorRepo. The value from UserModule is
 * passed to Preconditions.d before it is returned.
 */
public final class UserModule_GetPreLoginFactory implements Provider {
  public static PreLoginUser providePreLoginUser(AuthorRepo authorRepo) {
    PreLoginUser instance = UserModule.INSTANCE.providePreLoginUser(authorRepo);
    Preconditions.d(instance);
    return instance;
  }
}
