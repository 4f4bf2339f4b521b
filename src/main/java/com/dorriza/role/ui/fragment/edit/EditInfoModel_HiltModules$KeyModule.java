package com.dorriza.role.ui.fragment.edit;

/**
 * Supplies the qualified class name of {@link EditInfoModel}, used as its view model key.
 */
public final class EditInfoModel_HiltModules$KeyModule {
  /**
   * The returned name must match EditInfoModel's qualified class name exactly, so renaming or
   * moving that class requires updating this string.
   */
  public static String getModelClassName() {
    return "com.dorriza.role.ui.fragment.edit.EditInfoModel";
  }
}
