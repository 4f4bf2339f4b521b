/*
 * Implemented by the component; Hilt_UserBlockFragment casts to it to inject UserBlockFragment.
 */
package com.dorriza.user.ui.fragment.block;

public interface UserBlockFragment_GeneratedInjector {
  void injectUserBlockFragment(UserBlockFragment userBlockFragment);
}
