/*
 * Base binding for a QR code screen layout. It exposes the action and card FrameLayouts as fields,
 * set from the subclass constructor, and declares no variables.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppFragmentQrCodeBinding extends ViewDataBinding {
    public final android.widget.FrameLayout actionLayout;
    public final android.widget.FrameLayout cardLayout;

    public AppFragmentQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout actionLayout
        , android.widget.FrameLayout cardLayout
        , android.widget.LinearLayout layout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.cardLayout = cardLayout;
    }

}
