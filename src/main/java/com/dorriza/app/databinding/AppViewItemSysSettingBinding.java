/*
 * Abstract base for the settings row binding, holding the SettingItem and the four widgets a row
 * can show: name, summary, switch and edit field. The subclass casts these out of its bindings
 * array and passes them in together with a ConstraintLayout Barrier.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemSysSettingBinding extends ViewDataBinding {

    /**
     * These four widgets are the views whose text or visibility the subclass sets at each pass.
     */
    public final TextView nameText;
    public final TextView summaryText;
    public final Switch switchView;
    public final EditText editText;

    /**
     * Written by setSettingItem in the subclass; its target path and value type decide which of
     * the widgets are visible.
     */
    public com.dorriza.app.model.SettingItem settingItem;


    public AppViewItemSysSettingBinding(Object _bindingComponent, View _root,
             int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , TextView nameText
        , TextView summaryText
        , Switch switchView
        , EditText editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.nameText = nameText;
        this.summaryText = summaryText;
        this.switchView = switchView;
        this.editText = editText;
    

    }
}
