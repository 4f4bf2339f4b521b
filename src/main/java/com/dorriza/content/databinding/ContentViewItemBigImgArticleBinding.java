/*
 * Keeps the title, cover, nickname and comment-count views of a big-cover feed row, plus a Content
 * field.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorriza.content.model.Content;

/**
 * A feed row with one big cover (long video shown as an article): title, cover, author, comment count and time.
 */
public abstract class ContentViewItemBigImgArticleBinding extends ViewDataBinding {
    public final TextView titleText;

    public final ImageView coverImage;

    public final TextView nicknameText;

    public final TextView commentCountView;

    /**
     * Public and mutable; assigning it here does not mark the binding dirty or refresh the views.
     */
    public Content content;

    /**
     * Stores the four views in the order passed and hands the local field count to ViewDataBinding
     * unchanged.
     */
    public ContentViewItemBigImgArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText,
        ImageView coverImage,
        TextView nicknameText,
        TextView commentCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.nicknameText = nicknameText;
        this.commentCountView = commentCountView;
    }
}
