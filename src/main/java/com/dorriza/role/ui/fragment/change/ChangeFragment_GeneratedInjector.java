/*
 * Declares the one call through which a component injects members into a ChangeFragment.
 */
package com.dorriza.role.ui.fragment.change;

public interface ChangeFragment_GeneratedInjector {
  void injectChangeFragment(ChangeFragment changeFragment);
}
