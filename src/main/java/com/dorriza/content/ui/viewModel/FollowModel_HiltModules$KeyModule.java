/*
 * Supplies the fully qualified FollowModel class name as a fixed string.
 */
package com.dorriza.content.ui.viewModel;

public final class FollowModel_HiltModules$KeyModule {
  public static String provideFollowModelName() {
    return "com.dorriza.content.ui.viewModel.FollowModel";
  }
}
