/*
 * Writes the given upload manager into a UserEditInfoFragment's upManager field, so it must run
 * before the fragment first uses that field.
 */
package com.dorriza.role.ui.fragment.edit;

import com.dorriza.base.power.upload.UploadManager;

/**
 * Sets the upManager field directly, so that field must stay non-private and writable.
 */
public final class UserEditInfoFragment_MembersInjector {
  public static void injectUploadManager(UserEditInfoFragment instance,
      UploadManager uploadManager) {
    instance.upManager = uploadManager;
  }
}
