/*
 * Gives a base type for a bottom dialog with a cancel text and a content list, keeping none of the
 * views as fields.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UiBottomListDialogBinding extends ViewDataBinding {

    public UiBottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancel, RecyclerView contentList) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
