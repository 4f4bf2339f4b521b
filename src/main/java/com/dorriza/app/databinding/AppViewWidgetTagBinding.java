/*
 * Abstract binding that exposes one LabelLayout as a final field. It declares no bound variables,
 * so its Impl only tracks a tag and a dirty flag.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.widget.LabelLayout;

public abstract class AppViewWidgetTagBinding extends ViewDataBinding {

    public final LabelLayout labelLayout;

    public AppViewWidgetTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LabelLayout labelLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelLayout = labelLayout;
    }
}
