/*
 * Declares the state shared by the SMS-code binding: the two bound views, set once by the
 * constructor, and four variables that the setters of UserViewSmsCodeBindingImpl fill and its
 * executeBindings() reads.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class UserViewSmsCodeBinding extends ViewDataBinding {

    // views
    public final EditText codeEditText;
    public final TextView sendCodeButton;

    // variables
    public ObservableField<String> mCodeText;
    public Boolean mSendEnabled;
    public EditText mPhoneEditText;
    public Boolean mIsLoading;

    /**
     * _localFieldCount sets how many observable slots the superclass tracks.
     */
    public UserViewSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeEditText, TextView sendCodeButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.codeEditText = codeEditText;
        this.sendCodeButton = sendCodeButton;

    }
}
