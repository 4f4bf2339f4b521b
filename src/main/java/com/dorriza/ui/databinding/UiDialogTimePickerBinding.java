/*
 * Abstract base binding that keeps the cancel and confirm TextViews and the TimePicker, all passed
 * in by its subclass, as public final fields.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.TimePicker;

public abstract class UiDialogTimePickerBinding extends ViewDataBinding {
  public final TextView uiCancel;

  public final TextView uiConfirm;

  public final TimePicker timePicker;

  public UiDialogTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView uiCancel, TextView uiConfirm, TimePicker timePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.uiCancel = uiCancel;
    this.uiConfirm = uiConfirm;
    this.timePicker = timePicker;
  }
}
