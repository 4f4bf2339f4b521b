/*
 * Declares the one method through which the dependency component injects a SelectListDialog.
 */
package com.dorriza.ui.dialog.selectList;

public interface SelectListDialog_GeneratedInjector {
  void inject(SelectListDialog selectListDialog);
}
