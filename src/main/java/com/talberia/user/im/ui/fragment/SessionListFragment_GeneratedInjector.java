/*
 * Declares the one method a component implements to supply a SessionListFragment with its
 * dependencies.
 */
package com.talberia.user.im.ui.fragment;

public interface SessionListFragment_GeneratedInjector {
  void injectSessionListFragment(SessionListFragment sessionListFragment);
}
