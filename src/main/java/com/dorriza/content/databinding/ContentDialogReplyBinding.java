/*
 * Exposes the reply dialog's count title, close icon and two frame containers, plus the comment
 * variable that the subclass turns into the title text.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorriza.content.model.Comment;

/**
 * Reply sheet: the reply count title, close button, the comment with its replies and the bottom input bar.
 */
public abstract class ContentDialogReplyBinding extends ViewDataBinding {
    public final TextView contentCommentCount;

    public final ImageView contentClose;

    public final FrameLayout contentCommentDetail;

    public final FrameLayout contentCommentBottom;

    /**
     * Change it through the subclass's setComment so the title is recomputed; assigning the field
     * directly marks nothing dirty.
     */
    public Comment comment;

    public ContentDialogReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView contentCommentCount,
        ImageView contentClose,
        FrameLayout contentCommentDetail,
        FrameLayout contentCommentBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentCommentCount = contentCommentCount;
        this.contentClose = contentClose;
        this.contentCommentDetail = contentCommentDetail;
        this.contentCommentBottom = contentCommentBottom;
    }
}
