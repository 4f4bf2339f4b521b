/*
 * Abstract binding for an invite-code entry layout. It keeps a public reference to the code
 * EditText and holds one JoinCodeModel variable. The four text views are constructor parameters
 * that are not stored.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.role.ui.fragment.joincode.JoinCodeModel;

public abstract class RoleFragmentJoinWithInviteCodeBinding extends ViewDataBinding {

    @NonNull
    public final EditText inviteCodeInput;

    public RoleFragmentJoinWithInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inviteCodeInput, TextView next, TextView scan, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteCodeInput = inviteCodeInput;
    }

    //variables
    @Nullable
    public JoinCodeModel mJoinCodeModel;

    //methods
    @Nullable
    public JoinCodeModel getJoinCodeModel() {
        // Returns the last value passed to setJoinCodeModel, or null before the first call.
        return mJoinCodeModel;
    }

    public abstract void setJoinCodeModel(@Nullable JoinCodeModel joinCodeModel);

}
