/*
 * Declares the tab binding's text view and item holder, and inflates the tab layout into a
 * binding. inflate hands the layout to the data binding library with the default component and
 * casts the result, so the layout must produce a UiViewTabBinding. With attachToRoot false, the
 * new view is not added to root.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.model.TabBaseModel;

/**
 * Binds one default tab: its name in a single text view. The tab model arrives under BR.item.
 */
public abstract class UiViewTabBinding extends ViewDataBinding {
    public final TextView textView;

    public TabBaseModel mItem;

    public UiViewTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setItem(TabBaseModel Item);

    public static UiViewTabBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (UiViewTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dorriza.ui.R.layout.ui_view_tab, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
