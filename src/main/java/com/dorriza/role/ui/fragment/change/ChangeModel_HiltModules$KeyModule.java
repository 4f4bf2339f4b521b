/*
 * Returns a fixed string key, the fully qualified class name of ChangeModel.
 */
package com.dorriza.role.ui.fragment.change;

public final class ChangeModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.role.ui.fragment.change.ChangeModel";
  }
}
