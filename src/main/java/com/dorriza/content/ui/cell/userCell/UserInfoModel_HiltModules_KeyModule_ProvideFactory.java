/*
 * Exposes the UserInfoModel key to Dagger as a Provider; get() calls the static method, which
 * fetches the key module's constant and null-checks it.
 */
package com.dorriza.content.ui.cell.userCell;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideUserInfoModelKey();
  }

  public static String provideUserInfoModelKey() {
    String key = UserInfoModel_HiltModules$KeyModule.getUserInfoModelKey();
    // Throws on a null key so the fault shows at this binding instead of downstream.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
