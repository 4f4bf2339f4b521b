/*
 * Declares the three bindable values of the password field layout: a show flag, a two-way password
 * text and a hint. Its abstract setters are overridden by the implementation, and it holds the eye
 * icon and the password EditText views.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;

public abstract class UserViewPasswordBinding extends androidx.databinding.ViewDataBinding {
  public Boolean mShowPassword;
  public ObservableField<java.lang.String> mPassword;
  public String mHint;

    public UserViewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View eyeIcon, EditText passwordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eyeIcon = eyeIcon;
        this.passwordInput = passwordInput;
    }

    public abstract void setShowPassword(Boolean ShowPassword);

    public abstract void setPassword(ObservableField<java.lang.String> Password);

    public abstract void setHint(String Hint);
    public final View eyeIcon;
    public final EditText passwordInput;
}
