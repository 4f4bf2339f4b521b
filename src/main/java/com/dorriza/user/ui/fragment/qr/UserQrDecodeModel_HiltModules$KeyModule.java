/*
 * Supplies the fully qualified UserQrDecodeModel class name, used as its Hilt ViewModel key.
 */
package com.dorriza.user.ui.fragment.qr;

public final class UserQrDecodeModel_HiltModules$KeyModule {
  public static String provide() {

    return "com.dorriza.user.ui.fragment.qr.UserQrDecodeModel";
  }
}
