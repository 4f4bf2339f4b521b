/*
 * Supplies the fully qualified EditInfoModel class name, used as its Hilt ViewModel key.
 */
package com.dorriza.user.ui.fragment.edit;

public final class EditInfoModel_HiltModules$KeyModule {
  public static String provide() {

    return "com.dorriza.user.ui.fragment.edit.EditInfoModel";
  }
}
