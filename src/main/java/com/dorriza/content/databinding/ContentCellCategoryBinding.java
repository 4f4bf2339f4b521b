/*
 * Abstract binding for a column's category row: a header container, a header cell, a TabLayout of
 * categories and a more icon. It also holds one variable, tabIndex. ContentCellCategoryBindingImpl
 * feeds tabIndex into the header layout's height on each rebind.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/**
 * Category tab row of a column: optional header cell, the category tabs and a more button; the row height comes from tabIndex.
 */
public abstract class ContentCellCategoryBinding extends ViewDataBinding {
    /**
     * This is the view whose height is set from tabIndex on each rebind.
     */
    public final LinearLayout headerLayout;

    public final FrameLayout uiTabAppCellHeader;

    public final TabLayout uiTabs;

    public final ImageView uiMore;

    /**
     * A plain field with no setter here. ContentCellCategoryBindingImpl.setTabIndex writes it and
     * marks it dirty, so assigning the field directly does not refresh the header height.
     */
    public Integer tabIndex;

    /**
     * Parameters are positional and must follow the order in which the subclass reads its bindings
     * array, from slot 1 to slot 4.
     */
    public ContentCellCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout headerLayout,
        FrameLayout uiTabAppCellHeader,
        TabLayout uiTabs,
        ImageView uiMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.uiTabAppCellHeader = uiTabAppCellHeader;
        this.uiTabs = uiTabs;
        this.uiMore = uiMore;
    }
}
