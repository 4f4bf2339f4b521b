package com.dorriza.role.ui.fragment.joincode;

/**
 * Supplies the qualified class name of {@link JoinCodeModel}, used as its view model key.
 */
public final class JoinCodeModel_HiltModules$KeyModule {
  /**
   * The returned name must match JoinCodeModel's qualified class name exactly, so renaming or
   * moving that class requires updating this string.
   */
  public static String getModelClassName() {
    return "com.dorriza.role.ui.fragment.joincode.JoinCodeModel";
  }
}
