/*
 * Supplies the fully qualified class name of CityCodeChooseModel as a fixed string key.
 */
package com.dorriza.app.ui.fragment.cityCodeChoose;

public final class CityCodeChooseModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.fragment.cityCodeChoose.CityCodeChooseModel";
  }
}
