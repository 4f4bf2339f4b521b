/*
 * Integer ids of bindable variables and properties, used by setVariable and notifyPropertyChanged
 * in the bindings. _all stands for a change to the whole object, and item takes its value from the
 * base module's BR, so the two share it.
 */
package com.dorriza.role;

public class BR {
  public static final int _all = 0;
  public static final int codeField = 1;
  public static final int enabled = 2;
  public static final int hint = 4;
  public static final int input = 5;
  public static final int item = com.dorriza.base.BR.item;
  public static final int loginModel = 7;
  public static final int model = 18;
  public static final int passwordField = 8;
  public static final int phoneField = 9;
  public static final int pwdModel = 10;
  public static final int selected = 11;
  public static final int showLabel = 12;
  public static final int smsCode = 13;
  public static final int textField = 14;
  public static final int type = 15;
  public static final int visible = 17;
}
