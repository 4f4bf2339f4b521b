/*
 * Component-side injection hook; Hilt_UserQrLoginFragment casts its component to this type.
 */
package com.dorriza.user.ui.fragment.qr;

public interface UserQrLoginFragment_GeneratedInjector {
  void injectUserQrLoginFragment(UserQrLoginFragment userQrLoginFragment);
}
