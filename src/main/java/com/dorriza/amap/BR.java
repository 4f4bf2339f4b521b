/*
 * Integer ids by which this module's bindings name their variables.
 */
package com.dorriza.amap;

/**
 * Binding variable ids of this module; item keeps base's id, since PageFragment binds list items
 * through com.dorriza.base.BR.item.
 */
public class BR {
  public static final int _all = 0;

  public static final int item = com.dorriza.base.BR.item;

  /**
   * Kept distinct from _all and item, since setVariable picks the variable by id alone.
   */
  public static final int viewModel = 6;
}
