/*
 * Static setters that write the upload manager and the topic decor straight into a
 * CtPublishVideoFragment; each works on its own, and a repeated call simply overwrites the field.
 */
package com.dorriza.content.ui.fragment.publish.shortVideo;

import com.dorriza.base.power.upload.UploadManager;
import com.dorriza.content.model.TopicDecor;

// Sets the fragment's injected fields.
public final class CtPublishVideoFragment_MembersInjector {
  /**
   * Assigns the field directly, so it must not be private in the fragment.
   */
  public static void injectUploadManager(CtPublishVideoFragment instance, UploadManager upManager) {
    instance.upManager = upManager;
  }

  /**
   * Assigns the field directly, so it must not be private in the fragment.
   */
  public static void injectTopicDecor(CtPublishVideoFragment instance, TopicDecor topicDecor) {
    instance.topicDecor = topicDecor;
  }
}
