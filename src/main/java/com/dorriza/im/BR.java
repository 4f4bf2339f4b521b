/*
 * Holds int ids for bindable properties; DataBinderMapperImpl maps these ids back to names.
 */
package com.dorriza.im;

public class BR {
  public static final int _all = 0;

  public static final int primaryBindingId = 27;

  public static final int secondaryBindingId = 31;
}
