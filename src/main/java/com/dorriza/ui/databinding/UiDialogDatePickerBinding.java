/*
 * Holds the cancel and confirm texts and the date picker of a date dialog, and stores each one as
 * it is received.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.DatePicker;

public abstract class UiDialogDatePickerBinding extends ViewDataBinding {
    @NonNull
    public final TextView uiCancel;
    @NonNull
    public final TextView uiConfirm;
    @NonNull
    public final DatePicker datePicker;

    /**
     * Parameter order is cancel, confirm, picker. It differs from the address dialog, where the
     * picker comes first.
     */
    public UiDialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView uiCancel, TextView uiConfirm, DatePicker datePicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uiCancel = uiCancel;
        this.uiConfirm = uiConfirm;
        this.datePicker = datePicker;
    }
}
