/*
 * Declares the single entry point that injects dependencies into a SettingFragment.
 */
package com.talberia.user.app.ui;

/**
 * 设置
 */
public interface SettingFragment_GeneratedInjector {
  void injectSettingFragment(SettingFragment settingFragment);
}
