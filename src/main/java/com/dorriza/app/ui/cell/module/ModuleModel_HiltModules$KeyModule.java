/*
 * Supplies the fully qualified class name of ModuleModel as a fixed string key.
 */
package com.dorriza.app.ui.cell.module;

public final class ModuleModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.cell.module.ModuleModel";
  }
}
