/*
 * Declares the views of an order list item and holds the TwOrder shown in them, while
 * TwBViewItemOrderBindingImpl finds the views and writes the values. The constructor passes the
 * binding component, root view and observable slot count to ViewDataBinding, then stores the text
 * views and the tabs layout as final fields.
 */
package com.dorriza.twork.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.model.TwOrder;
import com.dorriza.ui.widget.DynamicLinearLayout;

public abstract class TwBViewItemOrderBinding extends ViewDataBinding {
  public final TextView addressText;

  public final TextView againText;

  public final TextView attendanceText;

  public final TextView dateText;

  public final TextView orderCheckText;

  public final TextView unsettleText;

  public final TextView orderNumberText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView stopText;

  public final DynamicLinearLayout tabsLayout;

  public final TextView timeText;

  public final TextView titleText;

  public final TextView workerWaitText;

  public final TextView workerWaitCountText;

  /**
   * Read only when bindings execute. Set it through setOrder on the implementation, so the dirty
   * flag is raised and a rebind is requested.
   */
  public TwOrder mOrder;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The implementation
   * passes 0 because none of its bound values is observed.
   */
  public TwBViewItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView againText, TextView attendanceText, TextView dateText,
      ConstraintLayout layout, View line, View line1, TextView orderCheckText,
      TextView unsettleText, TextView orderNumberText, TextView priceText, TextView statusText,
      TextView stopText, DynamicLinearLayout tabsLayout, TextView timeText, TextView titleText,
      TextView workerWaitText, TextView workerWaitCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.againText = againText;
    this.attendanceText = attendanceText;
    this.dateText = dateText;
    this.orderCheckText = orderCheckText;
    this.unsettleText = unsettleText;
    this.orderNumberText = orderNumberText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.stopText = stopText;
    this.tabsLayout = tabsLayout;
    this.timeText = timeText;
    this.titleText = titleText;
    this.workerWaitText = workerWaitText;
    this.workerWaitCountText = workerWaitCountText;
  }
}
