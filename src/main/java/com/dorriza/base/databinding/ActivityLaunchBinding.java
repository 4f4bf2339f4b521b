/*
 * Binding base whose constructor takes a TextView argument along with the standard ViewDataBinding
 * arguments.
 */
package com.dorriza.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLaunchBinding extends ViewDataBinding {
    public ActivityLaunchBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
    }
}
