/*
 * Declares the one method through which the dependency component injects an ActionDialog.
 */
package com.dorriza.ui.dialog.action;

public interface ActionDialog_GeneratedInjector {
  void inject(ActionDialog actionDialog);
}
