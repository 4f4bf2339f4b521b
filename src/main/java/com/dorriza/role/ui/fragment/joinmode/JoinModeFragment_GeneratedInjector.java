/*
 * Hilt_JoinModeFragment casts its generated component to this interface to inject the fragment.
 */
package com.dorriza.role.ui.fragment.joinmode;

public interface JoinModeFragment_GeneratedInjector {
  void inject(JoinModeFragment joinModeFragment);
}
