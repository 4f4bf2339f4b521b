/*
 * Declares what a password-reset layout binding exposes: an action button plus a SetPwdModel and a
 * ForgetModel, each of which a subclass sets through an abstract setter.
 */
package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.user.ui.fragment.setPwd.SetPwdModel;
import com.talberia.user.user.ui.setPwd.ForgetModel;

public abstract class FragmentForgetResetPwdBinding extends ViewDataBinding {
    public final TextView actionButton;
    /**
     * This field and the abstract setter below share the name setPwdModel, which Java allows.
     */
    public SetPwdModel setPwdModel;

    public ForgetModel forgetModel;

    public FragmentForgetResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setPwdModel(SetPwdModel setPwdModel) ;

    public abstract void setForgetModel(ForgetModel forgetModel) ;

}
