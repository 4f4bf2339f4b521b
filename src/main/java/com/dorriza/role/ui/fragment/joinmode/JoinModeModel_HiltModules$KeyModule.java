package com.dorriza.role.ui.fragment.joinmode;

/**
 * Supplies the qualified class name of {@link JoinModeModel}, used as its view model key.
 */
public final class JoinModeModel_HiltModules$KeyModule {
  /**
   * The returned name must match JoinModeModel's qualified class name exactly, so renaming or
   * moving that class requires updating this string.
   */
  public static String getModelClassName() {
    return "com.dorriza.role.ui.fragment.joinmode.JoinModeModel";
  }
}
