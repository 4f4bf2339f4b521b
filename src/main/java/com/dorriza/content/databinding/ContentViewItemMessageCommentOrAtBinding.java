/*
 * Declares the comment-or-mention message row: its bound views, a nested user binding, and two
 * variables, a ContentMessage and an ObservableBoolean selection flag.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ContentMessage;

public abstract class ContentViewItemMessageCommentOrAtBinding extends ViewDataBinding {
    // variables
    public ContentMessage message;
    /**
     * Because the flag is an ObservableBoolean, its value can change after it is set without the
     * setter being called again.
     */
    public ObservableBoolean selectedFlag;
    // views
    public final TextView contentView;
    public final ImageView iconView;
    public final TextView timeView;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbImage;
    public final ContentViewUserBinding userBinding;

    public ContentViewItemMessageCommentOrAtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentView
        , ImageView iconView
        , TextView timeView
        , ConstraintLayout rootLayout
        , ImageView thumbImage
        , ContentViewUserBinding userBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.iconView = iconView;
        this.timeView = timeView;
        this.rootLayout = rootLayout;
        this.thumbImage = thumbImage;
        this.userBinding = userBinding;
        // Registering the nested user binding as contained makes its rebind requests go through
        // this binding.
        setContainedBinding(this.userBinding);
    }

    public abstract void setSelectedFlag(ObservableBoolean selectedFlag);
}
