/*
 * Supplies the fully qualified MineModel class name as a string key.
 */
package com.talberia.user.ui.fragment.mine;

public final class MineModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.talberia.user.ui.fragment.mine.MineModel";
  }
}
