/*
 * Declares what a verification-code layout binding exposes: a send-code button plus a SetPwdModel
 * and a ForgetModel, which subclasses store through the abstract setters.
 */
package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.user.ui.fragment.setPwd.SetPwdModel;
import com.talberia.user.user.ui.setPwd.ForgetModel;

public abstract class FragmentForgetVerifyCodeBinding extends ViewDataBinding {
    public SetPwdModel setPwdModel;

    public ForgetModel forgetModel;

    public final TextView sendCodeButton;

    public FragmentForgetVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView codeSendView
        , TextView sendCodeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendCodeButton = sendCodeButton;
    }

    /**
     * Subclasses store the model, mark it dirty and request a rebind.
     */
    public abstract void setForgetModel(ForgetModel forgetModel) ;

    public abstract void setPwdModel(SetPwdModel setPwdModel) ;

}
