/*
 * Base binding for a layout that holds a join-role text view and an included add-other-role
 * layout, and it exposes both as fields.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract  class RoleViewJoinRoleBinding extends ViewDataBinding {

    public final TextView joinRole;
    @Nullable
    public final RoleViewAddOtherRoleBinding addOtherRole;

    public RoleViewJoinRoleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView joinRole
        , RoleViewAddOtherRoleBinding addOtherRole
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.joinRole = joinRole;
        this.addOtherRole = addOtherRole;
        // Links the included binding to this one as its container, so the child's rebinds are
        // driven through this parent.
        setContainedBinding(this.addOtherRole);
    }
}
