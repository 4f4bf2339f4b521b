/*
 * Supplies the fully qualified class name of CityModel as a fixed string key.
 */
package com.dorriza.app.ui.fragment.city;

public final class CityModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.fragment.city.CityModel";
  }
}
