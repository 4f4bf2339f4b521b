/*
 * Base type for the long-video header binding. Of the three views its constructor receives, only
 * coverImage is kept as a field, and the bindable Content is stored by the subclass's setContent.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Content;

public abstract class ContentViewLongvideoTopBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @Bindable
    public Content mContent;

    public ContentViewLongvideoTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back, ImageView coverImage, FrameLayout playLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }

    public abstract void setContent(@Nullable Content content);

}
