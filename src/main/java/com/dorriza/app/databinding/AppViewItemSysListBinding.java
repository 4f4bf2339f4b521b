/*
 * Abstract base for the settings-list row binding, holding the SettingItem that the subclass sets
 * and reads during binding.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemSysListBinding extends ViewDataBinding {


    public com.dorriza.app.model.SettingItem settingItem;


    public AppViewItemSysListBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
