package com.dorriza.app.ui.fragment.feedback;

import com.dorriza.base.power.upload.UploadManager;

/**
 * Assigns the field directly, so manager must be visible to this package and not private.
 */
public final class FeedBackFragment_MembersInjector {
  public static void injectUploadManager(FeedBackFragment instance, UploadManager uploadManager) {
    instance.manager = uploadManager;
  }
}
