/*
 * Base binding for an SMS-code row. It holds the variables inputView, codeField, selected and
 * enabled, which the implementation uses, plus the code EditText and the send-button TextView.
 * Only the two view fields are final; the variables change through the implementation's setters.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract  class RoleViewSmsCodeBinding extends ViewDataBinding {

    public EditText inputView;
    public ObservableField<String> codeField;
    public Boolean selected;
    public Boolean enabled;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final TextView sendButton;

    public RoleViewSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText codeInput
        , TextView sendButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.sendButton = sendButton;
    }
}
