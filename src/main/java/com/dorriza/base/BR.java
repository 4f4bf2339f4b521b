/*
 * Integer ids that name data-binding variables in this package; _all, at 0, is the id that means
 * every variable at once.
 */
package com.dorriza.base;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int item = 27;

  public static final int showHeader = 3;

  public static final int showLeft = 4;

  public static final int showRight = 5;
}
