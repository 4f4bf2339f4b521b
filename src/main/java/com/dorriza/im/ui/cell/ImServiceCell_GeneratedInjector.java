/*
 * Declares the one call the component uses to inject an ImServiceCell.
 */
package com.dorriza.im.ui.cell;

public interface ImServiceCell_GeneratedInjector {
  void injectImServiceCell(ImServiceCell imServiceCell);
}
