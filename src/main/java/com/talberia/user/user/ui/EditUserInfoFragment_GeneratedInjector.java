/*
 * Entry point that the fragment's Dagger component is cast to in order to inject an
 * EditUserInfoFragment.
 */
package com.talberia.user.user.ui;

public interface EditUserInfoFragment_GeneratedInjector {
  void inject(EditUserInfoFragment editUserInfoFragment);
}
