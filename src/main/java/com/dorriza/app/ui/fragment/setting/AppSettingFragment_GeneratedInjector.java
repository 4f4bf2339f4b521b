/*
 * Declares the method a component implements to inject an AppSettingFragment.
 */
package com.dorriza.app.ui.fragment.setting;

public interface AppSettingFragment_GeneratedInjector {
  void injectAppSettingFragment(AppSettingFragment appSettingFragment);
}
