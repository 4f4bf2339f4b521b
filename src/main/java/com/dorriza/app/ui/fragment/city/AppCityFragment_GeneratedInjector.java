/*
 * Member-injection entry point that the fragment's component is cast to.
 */
package com.dorriza.app.ui.fragment.city;

public interface AppCityFragment_GeneratedInjector {
  void inject(AppCityFragment appCityFragment);
}
