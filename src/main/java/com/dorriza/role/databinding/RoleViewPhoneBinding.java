/*
 * Base binding for a phone-number row. It declares the variables textField, phoneField and
 * enabled, and exposes the input, clear icon and action label views. The variable fields are
 * mutable and are filled by the implementation's setters; the view fields are fixed at
 * construction.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract  class RoleViewPhoneBinding extends ViewDataBinding {

    public ObservableField<String> textField;
    public ObservableField<String> phoneField;
    public Boolean enabled;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final TextView actionLabel;

    public RoleViewPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText phoneInput
        , ImageView clearIcon
        , TextView actionLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.clearIcon = clearIcon;
        this.actionLabel = actionLabel;
    }
}
