/*
 * Holds the DataBinding variable ids of this module's layouts as int constants. item takes its
 * value from com.dorriza.base.BR, so bindings in both modules use one id for it.
 */
package com.dorriza.user;

public class BR {
  public static final int _all = 0;
  public static final int code = 1;
  public static final int codeText = 2;
  public static final int countryCode = 3;
  public static final int hint = 5;
  public static final int item = com.dorriza.base.BR.item;
  public static final int loading = 7;
  public static final int model = 8;
  public static final int password = 9;
  public static final int phone = 10;
  public static final int phoneEditText = 11;
  public static final int sendEnabled = 12;
  public static final int showClear = 13;
  public static final int showPassword = 14;
}
