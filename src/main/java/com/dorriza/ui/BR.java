/*
 * Numbers the bindable names of com.dorriza.ui; setVariable and onFieldChange compare incoming ids
 * against these constants.
 */
package com.dorriza.ui;

/**
 * Ids shared with com.dorriza.base keep base's values (its adapters bind this module's layouts
 * with base's ids); this module's own names follow after base's.
 */
public class BR {
  /**
   * 0 means the whole object changed; onFieldChange methods compare fieldId against it.
   */
  public static final int _all = 0;

  public static final int item = com.dorriza.base.BR.item;

  public static final int actionBarHeight = 6;

  public static final int bottomBlank = 7;

  public static final int enabled = 8;

  public static final int endOffset = 9;

  public static final int model = 10;

  public static final int offset = 11;

  public static final int selected = 12;

  public static final int selectedColor = 13;

  public static final int showActionBar = 14;

  public static final int showBlank = 15;

  public static final int tabIndex = 16;

  public static final int unselectedColor = 17;

  public static final int viewModel = 18;

  public static final int visible = 19;
}
