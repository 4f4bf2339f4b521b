/*
 * Abstract holder for a comment row's six views and the Comment bound to them. The constructor
 * stores the views in parameter order: avatar, name, content, time, report, count. Four of them
 * are TextView, so a caller passing them in the wrong order still compiles but binds text to the
 * wrong view.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Comment;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for one comment row: avatar, nickname, text, like count, reply label and report icon.
 */
public abstract class ContentViewItemCommentBinding extends ViewDataBinding {
    public final CircleImageView avatarView;

    public final TextView nameView;

    public final TextView contentView;

    public final TextView timeView;

    public final ImageView contentReport;

    public final TextView countView;

    /**
     * Starts as null until assigned.
     */
    public Comment comment;

    public ContentViewItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView avatarView, TextView nameView, TextView contentView, TextView timeView,
        ImageView contentReport, TextView countView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.contentReport = contentReport;
        this.countView = countView;
    }
}
