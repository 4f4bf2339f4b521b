/*
 * Returns the fixed class-name string used as the CtRelevantModel key.
 */
package com.dorriza.content.ui.cell.relevant;

public final class CtRelevantModel_HiltModules$KeyModule {
  public static String getCtRelevantModelKey() {
    return "com.dorriza.content.ui.cell.relevant.CtRelevantModel";
  }
}
