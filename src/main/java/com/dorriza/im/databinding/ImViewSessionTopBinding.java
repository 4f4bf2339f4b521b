/*
 * Abstract base for a session top bar binding; of the views its constructor receives, it exposes
 * only the root FrameLayout, as container.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImViewSessionTopBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public ImViewSessionTopBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView imOpenNotify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
