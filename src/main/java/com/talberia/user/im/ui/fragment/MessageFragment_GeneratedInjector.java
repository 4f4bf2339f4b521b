/*
 * Declares the one method a component implements to supply a MessageFragment with its
 * dependencies.
 */
package com.talberia.user.im.ui.fragment;

public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);
}
