/*
 * Hilt entry point that injects dependencies into a BaseWebFragment instance.
 */
package com.dorriza.app.ui.web;

public interface BaseWebFragment_GeneratedInjector {
  void injectBaseWebFragment(BaseWebFragment baseWebFragment);
}
