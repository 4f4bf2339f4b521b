/*
 * Binding base for the SMS-code layout. It exposes the bound ObservableField, the codeInput
 * EditText and the first four per-digit EditTexts as public fields, which the generated subclass
 * reads when binding.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public abstract class RoleSingleSmsCodeBinding extends ViewDataBinding {


    // variables
    public ObservableField<java.lang.String> mSmsCode;

    // EditTexts
    public final EditText firstCodeInput;
  public final EditText fourthCodeInput;
  public final EditText codeInput;
  public final EditText secondCodeInput;
  public final EditText thirdCodeInput;

    /**
     * Parameters follow the subclass call order: first, fifth, fourth, code, second, sixth, third.
     */
    public RoleSingleSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstCodeInput, EditText fifthCodeInput, EditText fourthCodeInput, EditText codeInput, EditText secondCodeInput, EditText sixthCodeInput, EditText thirdCodeInput) {
        super( _bindingComponent, _root, _localFieldCount);
        this.firstCodeInput = firstCodeInput;
        this.fourthCodeInput = fourthCodeInput;
        this.codeInput = codeInput;
        this.secondCodeInput = secondCodeInput;
        this.thirdCodeInput = thirdCodeInput;
    }

}
