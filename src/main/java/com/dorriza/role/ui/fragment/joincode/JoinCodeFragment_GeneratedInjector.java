/*
 * Hilt_JoinCodeFragment casts its generated component to this interface to inject the fragment.
 */
package com.dorriza.role.ui.fragment.joincode;

public interface JoinCodeFragment_GeneratedInjector {
  void inject(JoinCodeFragment joinCodeFragment);
}
