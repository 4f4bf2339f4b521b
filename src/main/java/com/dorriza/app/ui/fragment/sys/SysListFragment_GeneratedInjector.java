/*
 * Declares the one call that injects a SysListFragment's members.
 */
package com.dorriza.app.ui.fragment.sys;

public interface SysListFragment_GeneratedInjector {
   void injectSysListFragment(SysListFragment fragment);
}
