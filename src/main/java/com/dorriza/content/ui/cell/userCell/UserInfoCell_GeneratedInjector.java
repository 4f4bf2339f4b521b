/*
 * Declares the single member-injection call the Hilt component implements for UserInfoCell.
 */
package com.dorriza.content.ui.cell.userCell;

public interface UserInfoCell_GeneratedInjector {
  void injectUserInfoCell(UserInfoCell userInfoCell);
}
