/*
 * Fixed integer ids for binding variables, one per name, so that layouts and setVariable calls
 * match by number.
 */
package com.talberia.user.user;

/**
 * Ids used by setVariable in this package's bindings. 0 (_all) means every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int forgetModel = 2;

  public static final int forgetPhoneModel = 3;

  public static final int model = 4;

  public static final int setPwdModel = 5;

  public static final int user = 6;
}
