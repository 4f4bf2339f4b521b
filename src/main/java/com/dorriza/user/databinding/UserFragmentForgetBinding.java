/*
 * Abstract binding for a password-reset form. It keeps the phone, password, new-password and
 * confirm-password inputs as fields. It also holds the SetPwdModel that
 * UserFragmentForgetBindingImpl reads from and writes to. The constructor's parameter order must
 * match the slot casts in that class.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.dorriza.user.ui.fragment.setPwd.SetPwdModel;

public abstract class UserFragmentForgetBinding extends ViewDataBinding {
  public final EditText confirmPasswordInput;

  public final EditText newPasswordInput;

  public final EditText passwordInput;

  public final EditText phoneInput;

  /**
   * Null until setPwdModel runs; while null, the inputs are bound to null text and edits are not
   * stored anywhere.
   */
  public SetPwdModel mPwdModel;

  public UserFragmentForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View codeLine, View confirmPasswordLine, Barrier group, View phoneLine,
      Barrier sms, View smsLine, EditText phoneInput, ImageView userClearAccount,
      EditText passwordInput, TextView userCodeSend, EditText newPasswordInput,
      ImageView userConfirmPasswordEye, TextView userCountryCode, TextView userForgetSubmit,
      EditText confirmPasswordInput, ImageView userPasswordEye, TextView userVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
  }
}
