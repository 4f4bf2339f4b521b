/*
 * A single static setter that writes the topic decor directly into a CtTopicFragment; calling it
 * again overwrites the field.
 */
package com.dorriza.content.ui.fragment.topic;

import com.dorriza.content.model.TopicDecor;

// Sets the fragment's injected fields.
public final class CtTopicFragment_MembersInjector {
  /**
   * Assigns the field directly, so it must not be private in the fragment.
   */
  public static void injectTopicDecor(CtTopicFragment instance, TopicDecor topicDecor) {
    instance.topicDecor = topicDecor;
  }
}
