/*
 * Serves that class-name string through a Provider; get() and the static method both fetch it from
 * the key module and fail fast if it is null.
 */
package com.dorriza.content.ui.viewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FollowModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideFollowModelName();
  }

  public static String provideFollowModelName() {
    String name = FollowModel_HiltModules$KeyModule.provideFollowModelName();
    // Dagger's Preconditions throws here if the module returned null, so callers never receive a
    // null name.
    Preconditions.checkNotNullFromProvides(name);
    return name;
  }
}
