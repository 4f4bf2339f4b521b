/*
 * Binding base for a dialog layout whose root FrameLayout is exposed as rootLayout, set once by
 * the constructor.
 */
package com.dorriza.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseDialogBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;

    public FragmentBaseDialogBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.rootLayout = frameLayout;
    }
}
