/*
 * Holds the sys-user edit screen's item list and confirm view, stored once by the constructor.
 * There is no model variable, so callers fill infoItems and handle confirm themselves.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the sys-user edit screen: the item list and the confirm button.
 */
public abstract class RoleFragmentEditUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView infoItems;
    @NonNull
    public final android.widget.TextView confirm;

    protected RoleFragmentEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView infoItems, android.widget.TextView confirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoItems = infoItems;
        this.confirm = confirm;
    }
}
