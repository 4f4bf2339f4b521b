/*
 * Holds the address picker and the cancel and confirm texts of an address dialog, and stores each
 * one as it is received.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.AddressPicker;

public abstract class UiDialogAddressPickerBinding extends ViewDataBinding {
    @NonNull
    public final AddressPicker addressPicker;
    @NonNull
    public final TextView uiCancel;
    @NonNull
    public final TextView uiConfirm;

    /**
     * Parameter order is picker, cancel, confirm. The subclass must pass its array slots in that
     * order.
     */
    public UiDialogAddressPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AddressPicker addressPicker, TextView uiCancel, TextView uiConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressPicker = addressPicker;
        this.uiCancel = uiCancel;
        this.uiConfirm = uiConfirm;
    }
}
