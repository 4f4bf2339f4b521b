/*
 * Declares the one method a component implements to supply a ServerListFragment with its
 * dependencies.
 */
package com.talberia.user.im.ui.fragment;

public interface ServerListFragment_GeneratedInjector {
  void injectServerListFragment(ServerListFragment serverListFragment);
}
