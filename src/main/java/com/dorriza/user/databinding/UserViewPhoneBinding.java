/*
 * Declares the bindable values of the phone input layout, a country code field, a show-clear flag
 * and a phone field, with abstract setters for an implementing class. It keeps the phone EditText,
 * the clear icon and the error text view passed to its constructor.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

public abstract class UserViewPhoneBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The country code and phone values are ObservableFields, while mShowClear is a plain Boolean.
   */
  public ObservableField<java.lang.String> mCountryCode;
  public Boolean mShowClear;
  public ObservableField<java.lang.String> mPhone;

    public UserViewPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText phoneInput, ImageView clearIcon, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.clearIcon = clearIcon;
        this.errorText = errorText;
    }

    public abstract void setCountryCode(ObservableField<java.lang.String> CountryCode);

    public abstract void setShowClear(Boolean ShowClear);

    public abstract void setPhone(ObservableField<java.lang.String> Phone);
    public final EditText phoneInput;
    public final ImageView clearIcon;
    public final TextView errorText;
}
