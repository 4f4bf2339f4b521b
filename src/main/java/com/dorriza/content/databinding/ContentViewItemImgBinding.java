/*
 * Holds the single image view and the image URL for an image-only row; the implementation class
 * writes the URL into that view during executeBindings().
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentViewItemImgBinding extends ViewDataBinding {
    // variables
    public String imageUrl;
    // views
    public final ImageView imageView;

    public ContentViewItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
