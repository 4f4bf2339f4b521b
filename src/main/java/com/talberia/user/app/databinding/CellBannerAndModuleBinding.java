/*
 * Abstract binding for a layout with an AppBothModel variable; the subclass supplies the layout's
 * views and keeps mModel up to date through setModel.
 */
package com.talberia.user.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.ui.cell.bam.AppBothModel;

public abstract class CellBannerAndModuleBinding extends ViewDataBinding {
  public AppBothModel mModel;

  public CellBannerAndModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
