/*
 * Binding base for a layout with no named views or variables; it adds nothing to ViewDataBinding.
 */
package com.dorriza.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmptyLaunchBinding extends ViewDataBinding {
    public ActivityEmptyLaunchBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
