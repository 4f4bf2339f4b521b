/*
 * Binding variable ids for this package; 0 means every property.
 */
package me.alnerix.intensify.image;

public class BR {
  public static final int _all = 0;

  public static final int pageInfo = 1;
}
