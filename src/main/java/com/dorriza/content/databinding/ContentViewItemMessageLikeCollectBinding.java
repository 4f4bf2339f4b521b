/*
 * Declares the views and variables of a like-or-collect message row: the root layout, one image
 * view, an included user header, the bound ContentMessage and a selection ObservableBoolean. The
 * constructor stores the views and registers the header as a contained binding.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentMessage;

public abstract class ContentViewItemMessageLikeCollectBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public ContentMessage mMessage;
    public final ContentViewUserBinding userBinding;

    public ObservableBoolean mSelected;

    public ContentViewItemMessageLikeCollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, ImageView imageView
        , ContentViewUserBinding userBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.imageView = imageView;
        this.userBinding = userBinding;
        // Registers the header as contained in this binding, so the header's rebind requests are
        // handled through this row.
        setContainedBinding(userBinding);
    }
}
