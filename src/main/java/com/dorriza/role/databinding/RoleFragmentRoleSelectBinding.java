/*
 * Binding base for the role selection layout; the constructor receives the RecyclerView and title
 * TextView and forwards the component, root and field count to ViewDataBinding.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RoleFragmentRoleSelectBinding extends ViewDataBinding {

    public RoleFragmentRoleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView roles, TextView title) {
        super( _bindingComponent, _root, _localFieldCount);
    }
}
