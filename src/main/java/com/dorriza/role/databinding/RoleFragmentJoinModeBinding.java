/*
 * Abstract binding for a layout of four text views with no variables; the constructor passes only
 * the base arguments on.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RoleFragmentJoinModeBinding extends ViewDataBinding {

    public RoleFragmentJoinModeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView joinWithInviteCode, TextView scan, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
