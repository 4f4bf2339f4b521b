/*
 * Declares the viewer page binding's url holder; the subclass stores the url through setItem and
 * reloads the root image from it on the next bind.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds one image viewer page: the root is the zoomable image view and shows the image url that
 * arrives under BR.item.
 */
public abstract class UiViewItemViewerItemBinding extends ViewDataBinding {
    public String mItem;

    public UiViewItemViewerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(String Item);
}
