/*
 * Declares the bottom navigation item's views (root, icon, label and badge) and its variables. It
 * offers inflate helpers that build the binding from the ui_view_item_bottom_nav layout. The
 * NavData and color variables have abstract setters, which the subclass implements to mark dirty
 * bits and rebind.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.model.NavData;

public abstract class UiViewItemBottomNavBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final ImageView icon;

    public final TextView navText;

    public final TextView badge;

    public NavData mNavData;

    public Integer mUnselectedColor;

    public Integer mSelectedColor;

    public Boolean mEnabled;

    public Boolean mSelected;

    public UiViewItemBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , ImageView icon
        , TextView navText
        , TextView badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.navText = navText;
        this.badge = badge;
    }
    public abstract void setNavData(NavData NavData);

    public NavData getNavData() {
        return mNavData;
    }

    public abstract void setUnselectedColor(Integer UnselectedColor);

    public abstract void setSelectedColor(Integer SelectedColor);

    /**
     * Passes the default binding component, so callers need no component of their own.
     */
    public static UiViewItemBottomNavBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UiViewItemBottomNavBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on this layout resource being bound to this binding type.
        return (UiViewItemBottomNavBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dorriza.ui.R.layout.ui_view_item_bottom_nav, root, attachToRoot, bindingComponent);
    }
}
