/*
 * Base binding for a QR code action area whose root view is a DynamicLinearLayout, exposed as
 * actionLayout for callers to fill; it declares no bound variables.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.widget.DynamicLinearLayout;

public abstract class AppViewQrCodeActionDefaultBinding extends ViewDataBinding {

  @NonNull
  public final DynamicLinearLayout actionLayout;

  public AppViewQrCodeActionDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DynamicLinearLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
  }
}
