/*
 * Abstract base for a layout binding that exposes one GridView, funPage, for callers to fill; it
 * holds no data variable.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

public abstract class ImViewItemPageFunBinding extends ViewDataBinding {

    public final GridView funPage;

    public ImViewItemPageFunBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView funPage) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.funPage = funPage;
    }
}
