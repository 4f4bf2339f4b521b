/*
 * Declares the one method a component implements to supply a ChatFragment with its dependencies.
 */
package com.talberia.user.im.ui.fragment;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
