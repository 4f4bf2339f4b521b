/*
 * Exposes the single CellLayout view of a layout with no bindable variables, which the
 * implementing subclass passes in from slot 0 of its bindings array.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiViewCellLayoutBinding extends ViewDataBinding {
    public final com.dorriza.base.ui.cell.CellLayout cellLayout;

    public UiViewCellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorriza.base.ui.cell.CellLayout cellLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellLayout = cellLayout;
    }
}
