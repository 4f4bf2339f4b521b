/*
 * Returns the TwPlanModel class name as a fixed key string.
 */
package com.dorriza.twork.ui.plan;

public final class TwPlanModel_HiltModules$KeyModule {
  public static String key() {
     return "com.dorriza.twork.ui.plan.TwPlanModel";
  }
}
