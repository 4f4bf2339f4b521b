/*
 * Declares a help answer row binding that keeps a content text view and the FAQItem in mItem whose
 * content the subclass writes into it.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.FAQItem;

public abstract class AppViewItemHelpSubChildBinding extends ViewDataBinding {
  public final TextView contentView;

  public FAQItem mItem;

  public AppViewItemHelpSubChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contentView, View contentLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }
}
