/*
 * Declares the entry point that injects dependencies into this package's SysListFragment.
 */
package com.talberia.user.app.ui;

public interface SysListFragment_GeneratedInjector {
  void injectSysListFragment(SysListFragment sysListFragment);
}
