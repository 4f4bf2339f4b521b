/*
 * Base binding for a password row. It holds the variables passwordField, hint and visible, which
 * the implementation reads, plus the container view and the EditText it receives at construction.
 * The variables are mutable; the views are fixed.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract  class RoleViewPasswordBinding extends ViewDataBinding {

    public ObservableField<String> passwordField;
    public String hint;
    public Boolean visible;
    public final View container;
    @NonNull
    public final EditText passwordInput;

    public RoleViewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View container
        , EditText passwordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.passwordInput = passwordInput;
    }
}
