/*
 * Declares a help entry row binding that keeps an icon and a title text view, along with the
 * FAQItem in mItem whose content the subclass writes to the title.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.FAQItem;

public abstract class AppViewItemHelpChildBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleView;

  public FAQItem mItem;

  public AppViewItemHelpChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleView, View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
  }
}
