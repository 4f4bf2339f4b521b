/*
 * Supplies the qualified SysSettingModel class name as a constant string.
 */
package com.dorriza.app.ui.fragment.sys;

public final class SysSettingModel_HiltModules$KeyModule {
   public static String getModelClassName() {
      return "com.dorriza.app.ui.fragment.sys.SysSettingModel";
   }
}
