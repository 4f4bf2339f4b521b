/*
 * Returns ShortModel's fully qualified class name as a constant key string.
 */
package com.dorriza.content.ui.fragment.content.shortVideo;

public final class ShortModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.content.ui.fragment.content.shortVideo.ShortModel";
  }
}
