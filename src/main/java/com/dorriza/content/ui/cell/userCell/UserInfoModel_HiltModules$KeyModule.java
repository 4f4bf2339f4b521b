/*
 * Returns the fixed class-name string used as the UserInfoModel key.
 */
package com.dorriza.content.ui.cell.userCell;

public final class UserInfoModel_HiltModules$KeyModule {
  public static String getUserInfoModelKey() {
    return "com.dorriza.content.ui.cell.userCell.UserInfoModel";
  }
}
