/*
 * Supplies the fully qualified UserBlockModel class name, used as its Hilt ViewModel key.
 */
package com.dorriza.user.ui.fragment.block;

public final class UserBlockModel_HiltModules$KeyModule {
  public static String provide() {

    return "com.dorriza.user.ui.fragment.block.UserBlockModel";
  }
}
