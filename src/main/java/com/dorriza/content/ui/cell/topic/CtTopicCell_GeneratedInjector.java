/*
 * Declares the single member-injection call the Hilt component implements for CtTopicCell.
 */
package com.dorriza.content.ui.cell.topic;

public interface CtTopicCell_GeneratedInjector {
  void injectCtTopicCell(CtTopicCell ctTopicCell);
}
