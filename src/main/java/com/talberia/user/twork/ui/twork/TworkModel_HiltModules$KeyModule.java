/*
 * Supplies the fully qualified TworkModel class name as a constant string key.
 */
package com.talberia.user.twork.ui.twork;

public final class TworkModel_HiltModules$KeyModule {
  public static String provide() {
    String key = "com.talberia.user.twork.ui.twork.TworkModel";
    return key;
  }
}
