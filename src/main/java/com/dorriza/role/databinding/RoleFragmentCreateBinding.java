/*
 * Holds the create-role screen's views and its CreateRoleModel. A subclass implements setModel and
 * so decides what a new model triggers. The constructor stores each view it is given, once;
 * getModel reads the model back.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the create-role screen: role name and real name two-way bound to a CreateRoleModel,
 * the chosen industry and staff size shown from it.
 */
public abstract class RoleFragmentCreateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText nameEdit;
    @NonNull
    public final android.widget.EditText realNameEdit;
    @NonNull
    public final android.widget.TextView category;
    @NonNull
    public final android.widget.TextView size;
    @NonNull
    public final android.widget.TextView submit;
    /**
     * Stays null until setModel stores a value; getModel returns exactly this field.
     */
    @Nullable
    protected com.dorriza.role.ui.fragment.create.CreateRoleModel model;

    /**
     * _localFieldCount goes to ViewDataBinding and fixes how many observables a subclass may
     * register; the three TextViews share a type, so a swapped pair of arguments would still
     * compile.
     */
    protected RoleFragmentCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText nameEdit, android.widget.EditText realNameEdit, android.widget.TextView category, android.widget.TextView size, android.widget.TextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.realNameEdit = realNameEdit;
        this.category = category;
        this.size = size;
        this.submit = submit;
    }

    public abstract void setModel(@Nullable com.dorriza.role.ui.fragment.create.CreateRoleModel model);

    @Nullable
    public com.dorriza.role.ui.fragment.create.CreateRoleModel getModel() {
        return model;
    }
}
