/*
 * Declares the view references that the empty-state binding keeps; both are final and assigned
 * once from the constructor arguments.
 */
package com.dorriza.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_empty_normal that exposes the placeholder image and message views.
 */
public abstract class ViewEmptyNormalBinding extends ViewDataBinding {
    public final ImageView emptyImg;
    public final TextView message;

    /**
     * imageView becomes emptyImg and textView becomes message.
     */
    public ViewEmptyNormalBinding(Object obj, View view, int i, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.emptyImg = imageView;
        this.message = textView;
    }
}
