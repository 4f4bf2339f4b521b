/*
 * Abstract holder for the plan list item. It keeps typed references to six text views and a tab
 * container, plus the TwPlan that the subclass renders into them. The constructor receives views
 * that the subclass has already located, and it passes the binding bookkeeping on to
 * ViewDataBinding.
 */
package com.dorriza.twork.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.model.TwPlan;
import com.dorriza.ui.widget.DynamicLinearLayout;

public abstract class TwViewItemPlanBinding extends ViewDataBinding {
  public final TextView addressView;

  public final TextView distanceView;

  public final TextView priceView;

  public final DynamicLinearLayout tabsLayout;

  public final TextView timeView;

  public final TextView workTimeView;

  public final TextView titleView;

  /**
   * The last plan given to setPlan in the subclass. It may be null, and then every text view
   * receives null text on the next rebind.
   */
  public TwPlan mPlan;

  public TwViewItemPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView addressView, TextView distanceView, ConstraintLayout layout, TextView priceView,
                                  DynamicLinearLayout tabsLayout, TextView timeView, TextView workTimeView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.distanceView = distanceView;
    this.priceView = priceView;
    this.tabsLayout = tabsLayout;
    this.timeView = timeView;
    this.workTimeView = workTimeView;
    this.titleView = titleView;
  }
}
