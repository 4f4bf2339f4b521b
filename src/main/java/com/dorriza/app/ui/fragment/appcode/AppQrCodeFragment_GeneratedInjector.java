/*
 * Member-injection entry point that the fragment's component is cast to.
 */
package com.dorriza.app.ui.fragment.appcode;

public interface AppQrCodeFragment_GeneratedInjector {
  void inject(AppQrCodeFragment appQrCodeFragment);
}
