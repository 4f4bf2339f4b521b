/*
 * Declares the one call that injects a SysSettingFragment's members.
 */
package com.dorriza.app.ui.fragment.sys;

public interface SysSettingFragment_GeneratedInjector {
   void injectSysSettingFragment(SysSettingFragment fragment);
}
