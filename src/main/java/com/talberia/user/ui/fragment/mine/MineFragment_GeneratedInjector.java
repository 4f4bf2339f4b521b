/*
 * Declares the injection entry point Hilt_MineFragment reaches by casting its component.
 */
package com.talberia.user.ui.fragment.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
