package com.dorriza.im.ui.fragment.chat;

/**
 * Declares the one call the component uses to inject an ImChatFragment.
 */
public interface ImChatFragment_GeneratedInjector {
  void injectImChatFragment(ImChatFragment imChatFragment);
}
