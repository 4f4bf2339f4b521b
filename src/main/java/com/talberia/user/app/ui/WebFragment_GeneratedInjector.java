/*
 * Declares the single entry point that injects dependencies into a WebFragment.
 */
package com.talberia.user.app.ui;

/**
 * web容器
 */
public interface WebFragment_GeneratedInjector {
  void injectWebFragment(WebFragment webFragment);
}
