/*
 * Declares the bindable code field and the typed view fields for the SMS code entry layout, and
 * leaves setCode to the implementing class. Of the seven EditText views the constructor receives,
 * it stores the first to fourth digit boxes and codeInput as fields, which are the views the
 * implementation later links together.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;

public abstract class UserSingleSmsCodeBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Holds the two-way text of codeInput. It is read on each rebind and written by the inverse
   * listener in the implementation.
   */
  public ObservableField<java.lang.String> mCode;

    public UserSingleSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstInput, EditText fifthInput, EditText fourthInput, EditText secondInput
        , EditText sixthInput, EditText thirdInput, EditText codeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.fourthInput = fourthInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.codeInput = codeInput;
    }

    public abstract void setCode(ObservableField<java.lang.String> Code);
    public final EditText firstInput;
    public final EditText fourthInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText codeInput;
}
