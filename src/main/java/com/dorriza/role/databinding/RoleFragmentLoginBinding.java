/*
 * Abstract binding for a login layout. It publicly exposes the account, password and SMS EditTexts
 * and the root ConstraintLayout, and holds a LoginImplModel variable. The remaining views and
 * groups are constructor parameters that are not stored, and no setter for the variable is
 * declared here.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.dorriza.role.ui.fragment.login.LoginImplModel;

public abstract class RoleFragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText accountInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText smsInput;

    /**
     * Of the views passed in, only the four assigned below are kept. _localFieldCount goes to the
     * base class as the number of observed fields.
     */
    public RoleFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, View firstView, Barrier barrier, View secondView, EditText accountInput, ImageView firstIcon, EditText passwordInput, Group group, TextView firstText, TextView secondText, ConstraintLayout rootLayout, TextView thirdText, EditText smsInput, ImageView secondIcon, Group secondGroup, TextView fourthText, ImageView thirdIcon, LinearLayout layout, View thirdView, TextView fifthText, Barrier secondBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.rootLayout = rootLayout;
        this.smsInput = smsInput;
    }

    //variables
    @Nullable
    public LoginImplModel mLoginModel;

}
