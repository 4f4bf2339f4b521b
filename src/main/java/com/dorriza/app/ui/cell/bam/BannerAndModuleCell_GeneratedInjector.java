/*
 * Declares the call that performs member injection into a BannerAndModuleCell.
 */
package com.dorriza.app.ui.cell.bam;

public interface BannerAndModuleCell_GeneratedInjector {
  void injectBannerAndModuleCell(BannerAndModuleCell bannerAndModuleCell);
}
