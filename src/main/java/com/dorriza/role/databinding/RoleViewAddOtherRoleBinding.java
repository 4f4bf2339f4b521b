/*
 * Binding base for the add-role view; it keeps the addRoleView TextView as a public field and
 * forwards the rest to ViewDataBinding.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RoleViewAddOtherRoleBinding extends ViewDataBinding {


  public final TextView addRoleView;

    public RoleViewAddOtherRoleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addRoleView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.addRoleView = addRoleView;
    }


}
