/*
 * Declares the single entry point that injects dependencies into a CityFragment.
 */
package com.talberia.user.app.ui;

/**
 * 城市列表
 */
public interface CityFragment_GeneratedInjector {
  void injectCityFragment(CityFragment cityFragment);
}
