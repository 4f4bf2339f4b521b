/*
 * Declares the views of a worker's order card and holds the TwOrderWorker shown in them, while
 * TwViewItemOrderBindingImpl does the binding. The constructor hands the binding component, root
 * view and observable slot count to ViewDataBinding, and stores the text views, status icon and
 * tabs layout as final fields.
 */
package com.dorriza.twork.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.model.TwOrderWorker;
import com.dorriza.ui.widget.DynamicLinearLayout;

public abstract class TwViewItemOrderBinding extends ViewDataBinding {
  public final TextView addressText;

  public final TextView dateText;

  public final TextView priceText;

  public final TextView roleText;

  public final ImageView statusIcon;

  public final DynamicLinearLayout tabsLayout;

  public final TextView timeText;

  public final TextView titleText;

  /**
   * Set through setWorker on the implementation, which also raises the dirty flag and requests the
   * rebind.
   */
  public TwOrderWorker mWorker;

  public TwViewItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView dateText, ConstraintLayout layout, TextView priceText,
      TextView roleText, ImageView statusIcon, DynamicLinearLayout tabsLayout, TextView timeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.roleText = roleText;
    this.statusIcon = statusIcon;
    this.tabsLayout = tabsLayout;
    this.timeText = timeText;
    this.titleText = titleText;
  }
}
