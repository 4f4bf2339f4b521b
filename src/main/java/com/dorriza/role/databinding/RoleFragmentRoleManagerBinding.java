/*
 * Binding base for the role manager layout; it holds no views or variables and forwards its
 * arguments to ViewDataBinding.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RoleFragmentRoleManagerBinding extends ViewDataBinding {


    public RoleFragmentRoleManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super( _bindingComponent, _root, _localFieldCount);
    }

}
