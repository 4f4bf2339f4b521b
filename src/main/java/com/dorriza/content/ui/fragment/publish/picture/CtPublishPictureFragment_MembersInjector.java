/*
 * Assigns an UploadManager and a TopicDecor straight into the matching fields of a
 * CtPublishPictureFragment; each setter stores the given value unchanged, null included.
 */
package com.dorriza.content.ui.fragment.publish.picture;

import com.dorriza.base.power.upload.UploadManager;
import com.dorriza.content.model.TopicDecor;

// Sets the fragment's injected fields.
public final class CtPublishPictureFragment_MembersInjector {
  public static void injectUpManager(CtPublishPictureFragment instance, UploadManager upManager) {
    instance.upManager = upManager;
  }

  public static void injectTopicDecor(CtPublishPictureFragment instance, TopicDecor topicDecor) {
    instance.topicDecor = topicDecor;
  }
}
