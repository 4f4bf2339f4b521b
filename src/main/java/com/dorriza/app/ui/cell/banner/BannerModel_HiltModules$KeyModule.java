/*
 * Supplies the fully qualified class name of BannerModel as a fixed string key.
 */
package com.dorriza.app.ui.cell.banner;

public final class BannerModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.cell.banner.BannerModel";
  }
}
