package com.dorriza.role.ui.fragment.join;

/**
 * Supplies the qualified class name of {@link JoinModel}, used as its view model key.
 */
public final class JoinModel_HiltModules$KeyModule {
  /**
   * The returned name must match JoinModel's qualified class name exactly, so renaming or moving
   * that class requires updating this string.
   */
  public static String getModelClassName() {
    return "com.dorriza.role.ui.fragment.join.JoinModel";
  }
}
