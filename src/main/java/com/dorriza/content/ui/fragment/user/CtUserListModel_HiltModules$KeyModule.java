/*
 * Returns the same constant string on every call, naming the CtUserListModel class in full.
 */
package com.dorriza.content.ui.fragment.user;

/**
 * Key is the view model's fully qualified class name; it must match that class exactly.
 */
public final class CtUserListModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.content.ui.fragment.user.CtUserListModel";
  }
}
