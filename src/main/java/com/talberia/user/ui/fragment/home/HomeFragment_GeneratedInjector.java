/*
 * Declares the injection entry point Hilt_HomeFragment reaches by casting its component.
 */
package com.talberia.user.ui.fragment.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
