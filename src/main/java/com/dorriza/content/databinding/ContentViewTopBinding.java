/*
 * Base type for a top view with banner and module CellLayouts. The constructor receives both but
 * keeps neither as a field and declares no bindable values.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.base.ui.cell.CellLayout;

public abstract class ContentViewTopBinding extends ViewDataBinding {

    public ContentViewTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CellLayout bannerLayout, CellLayout moduleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
