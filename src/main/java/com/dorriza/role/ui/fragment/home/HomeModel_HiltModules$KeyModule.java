package com.dorriza.role.ui.fragment.home;

/**
 * Supplies the qualified class name of {@link HomeModel}, used as its view model key.
 */
public final class HomeModel_HiltModules$KeyModule {
  /**
   * The returned name must match HomeModel's qualified class name exactly, so renaming or moving
   * that class requires updating this string.
   */
  public static String getModelClassName() {
    return "com.dorriza.role.ui.fragment.home.HomeModel";
  }
}
