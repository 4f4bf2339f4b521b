/*
 * Abstract base for the image item's data binding, extending ViewDataBinding;
 * ViewItemViewerImageBindingImpl supplies the view mapping and rebind logic.
 */
package me.alnerix.intensify.image.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.alnerix.intensify.image.IntensifyImageView;

public abstract class ViewItemViewerImageBinding extends ViewDataBinding {

    public ViewItemViewerImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IntensifyImageView intensifyImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
