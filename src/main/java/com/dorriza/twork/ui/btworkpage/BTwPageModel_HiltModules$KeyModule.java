/*
 * Supplies the BTwPageModel class name as a constant key string.
 */
package com.dorriza.twork.ui.btworkpage;

public final class BTwPageModel_HiltModules$KeyModule {
  public static String key() {
     return "com.dorriza.twork.ui.btworkpage.BTwPageModel";
  }
}
