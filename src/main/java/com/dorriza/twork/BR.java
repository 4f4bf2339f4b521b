package com.dorriza.twork;

/**
 * Binding variable ids for this module; they must match the ids the generated bindings use, or
 * variables are set on the wrong slot.
 */
public class BR {
  public static final int all = 0;

  public static final int viewModel = 27;

  public static final int state = 31;

  /** The row item: base's adapters set every row through com.dorriza.base.BR.item. */
  public static final int viewModelId = com.dorriza.base.BR.item;

  public static final int stateId = state;
}
