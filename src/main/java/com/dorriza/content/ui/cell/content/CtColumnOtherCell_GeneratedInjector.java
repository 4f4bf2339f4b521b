/*
 * Declares the one member-injection call that the Hilt component object must implement for
 * CtColumnOtherCell.
 */
package com.dorriza.content.ui.cell.content;

public interface CtColumnOtherCell_GeneratedInjector {
  void injectCtColumnOtherCell(CtColumnOtherCell ctColumnOtherCell);
}
