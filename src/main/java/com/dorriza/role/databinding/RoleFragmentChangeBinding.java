/*
 * Holds the three password edits and the confirm text of the change-password screen, plus the
 * ChangeModel whose observable fields feed the edits and take back their text. The subclass stores
 * the model through setModel, which also schedules a rebind. getModel returns that reference,
 * which is null until set.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the change-password screen: three password edits two-way bound to a ChangeModel.
 */
public abstract class RoleFragmentChangeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText oldEdit;
    @NonNull
    public final android.widget.EditText newEdit;
    @NonNull
    public final android.widget.EditText confirmEdit;
    @NonNull
    public final android.widget.TextView roleConfirm;
    /**
     * Read by the subclass's text listeners, which drop typed text while it is null.
     */
    @Nullable
    protected com.dorriza.role.ui.fragment.change.ChangeModel model;

    protected RoleFragmentChangeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText oldEdit, android.widget.EditText newEdit, android.widget.EditText confirmEdit, android.widget.TextView roleConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.oldEdit = oldEdit;
        this.newEdit = newEdit;
        this.confirmEdit = confirmEdit;
        this.roleConfirm = roleConfirm;
    }

    public abstract void setModel(@Nullable com.dorriza.role.ui.fragment.change.ChangeModel model);

    @Nullable
    public com.dorriza.role.ui.fragment.change.ChangeModel getModel() {
        return model;
    }
}
