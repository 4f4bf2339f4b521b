/*
 * Base binding for a login layout. Its constructor receives the layout's views and keeps the
 * phone, password and code inputs as final fields, next to a LoginImplModel variable.
 */
package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dorriza.user.ui.fragment.login.LoginImplModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * A plain public field with no setter in this class, so assigning it neither notifies
     * observers nor requests a rebind.
     */
    public LoginImplModel mLoginModel;
    public final EditText codeInput;
    public final EditText passwordInput;
    public final EditText phoneInput;

    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView switchText
        , ImageView passwordLoginLinkButton
        , View passwordInputLine1
        , Barrier midVertical
        , View codeViewLine1
        , TextView codeSendText
        , View phoneViewLine1
        , EditText codeInput
        , ImageView codeVisableSwitch
        , EditText passwordInput
        , Group passwordLoginLinkGroup
        , TextView passwordForgetText
        , TextView phoneHint
        , TextView phoneHint2
        , EditText phoneInput
        , ImageView smsLoginLinkButton
        , Group smsCodeLoginLinkGroup
        , Barrier topVertical
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // These three EditTexts are the only constructor views kept, so callers can read the typed
        // input from them.
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
    }

}
