/*
 * Declares the three image views of a picture item: an add button, a delete button and the
 * picture. It also holds the image path that the subclass loads into the picture view.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentViewItemPublishPictureBinding extends ViewDataBinding {
    public final ImageView addImage;
    public final ImageView deleteImage;
    public final ImageView pictureImage;
    /**
     * Holds the last path given to setImagePath in the subclass; it may be null.
     */
    public String mImagePath;

    public ContentViewItemPublishPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView addImage, ImageView deleteImage
        , ImageView pictureImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.deleteImage = deleteImage;
        this.pictureImage = pictureImage;
    }
}
