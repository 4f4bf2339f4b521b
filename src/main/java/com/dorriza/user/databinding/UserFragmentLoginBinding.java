/*
 * Abstract binding for the login form. It keeps the phone, password and SMS code inputs plus the
 * root ConstraintLayout as fields. It also holds the LoginImplModel that
 * UserFragmentLoginBindingImpl binds against, and that class passes the views in this
 * constructor's parameter order.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dorriza.user.ui.fragment.login.LoginImplModel;

public abstract class UserFragmentLoginBinding extends ViewDataBinding {
  public final EditText phoneInput;

  public final EditText passwordInput;

  public final ConstraintLayout rootLayout;

  public final EditText smsCodeInput;

  /**
   * Null until setLoginModel runs; while null, the inputs are bound to null text and their edits
   * are dropped.
   */
  public LoginImplModel mLoginModel;

  public UserFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View codeLine, Barrier group, View line, View loginCodeSmsline, TextView loginTitle,
      EditText phoneInput, ImageView userClearAccount, EditText passwordInput, Group userCodeGroup,
      TextView userCodeSend, TextView userCountryCode, ConstraintLayout view,
      TextView userLoginSubmit, EditText smsCodeInput, ImageView userPasswordEye,
      Group userPasswordGroup, TextView userProtocol, ImageView userProtocolChoose,
      LinearLayout userProtocolGroup, Barrier virtifyCodeBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    // The parameter named view is the root layout, stored here as rootLayout.
    this.rootLayout = view;
    this.smsCodeInput = smsCodeInput;
  }
}
