/*
 * Declares a help group binding that holds only the FAQItem in mItem. The header text view is kept
 * by the concrete subclass.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.FAQItem;
import com.dorriza.ui.widget.DynamicLinearLayout;

public abstract class AppViewItemHelpGroupBinding extends ViewDataBinding {
  public FAQItem mItem;

  public AppViewItemHelpGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DynamicLinearLayout childLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
