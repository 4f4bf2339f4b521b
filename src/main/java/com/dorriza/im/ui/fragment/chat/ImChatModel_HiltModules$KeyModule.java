/*
 * Returns the chat view model's package-qualified class name as a lookup key.
 */
package com.dorriza.im.ui.fragment.chat;

public final class ImChatModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.im.ui.fragment.chat.ImChatModel";
  }
}
