/*
 * Gives a base type for an action dialog with a divider view, a cancel text and two lists, keeping
 * none of them as fields.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UiDialogActionBinding extends ViewDataBinding {

    public UiDialogActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View action1Line, TextView cancel, RecyclerView list1,
        RecyclerView list2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
