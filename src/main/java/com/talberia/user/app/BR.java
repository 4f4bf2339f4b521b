package com.talberia.user.app;

/**
 * Integer ids that name this module's binding variables; 0 is the catch-all _all id.
 */
public class BR {
  public static final int _all = 0;

  public static final int text = 27;

  public static final int model = 31;
}
