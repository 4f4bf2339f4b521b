/*
 * Integer ids naming the binding variables of this module's layouts.
 */
package com.dorriza.app;

/**
 * Ids shared with com.dorriza.base keep base's values (its adapters bind this module's layouts
 * with base's ids); this module's own names follow after base's.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = com.dorriza.base.BR.item;

  /**
   * Each value must differ from every other, since a binding's setVariable picks the variable by
   * id alone.
   */
  public static final int agreed = 6;

  public static final int clickHandler = 7;

  public static final int model = 8;

  public static final int searchModel = 9;

  public static final int showCancel = 10;

  public static final int tabMode = 11;

  public static final int tag = 12;

  public static final int viewModel = 13;
}
