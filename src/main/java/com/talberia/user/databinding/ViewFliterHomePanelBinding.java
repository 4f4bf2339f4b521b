/*
 * Abstract binding base for the home filter panel. It stores four views passed by position from a
 * subclass, and it declares no model field or setModel.
 */
package com.talberia.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.widget.DynamicLinearLayout;

public abstract class ViewFliterHomePanelBinding extends ViewDataBinding {

  public final FrameLayout bg;

  public final TextView confirm;

  public final DynamicLinearLayout filterList;

  public final TextView reset;

  /**
   * btnText maps to confirm, layout to filterList and text to reset.
   */
  public ViewFliterHomePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bg, TextView btnText, DynamicLinearLayout layout, TextView text) {
    // Passes the local field count through to ViewDataBinding unchanged. This class tracks no
    // observables itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.confirm = btnText;
    this.filterList = layout;
    this.reset = text;
  }
}
