/*
 * Abstract base that carries only the root; the int passed to super is the count of observed
 * fields.
 */
package com.dorriza.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_expandable, which has no id'd views or variables.
 */
public abstract class ViewExpandableBinding extends ViewDataBinding {
    public ViewExpandableBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
