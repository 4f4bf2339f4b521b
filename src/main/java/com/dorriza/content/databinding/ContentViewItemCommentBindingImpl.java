/*
 * Fills one comment row from a Comment: the avatar, nickname, comment text, like count and icon,
 * creation time and a reply label. setComment() or setVariable() stores the comment, sets a dirty
 * bit and asks for a rebind. executeBindings() later takes and clears the bits under the object
 * lock, reads the comment once, and writes every view in one pass. Setters, invalidateAll() and
 * executeBindings() share the dirty field, so every read and write of it happens inside a
 * synchronized block.
 */
package com.dorriza.content.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.model.BaseUser;
import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Comment;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

/**
 * Binds one Comment to the comment row. Bit 0x1 marks a changed comment and 0x2 is set only by
 * invalidateAll(); bits 0x4 to 0x20 record which branch executeBindings() took.
 */
public class ContentViewItemCommentBindingImpl extends ContentViewItemCommentBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only the report icon is looked up by id. It goes into slot 7 and is passed to the
        // superclass, but executeBindings() never writes it; slots 0 to 6 are filled from the
        // layout's binding tags.
        viewsWithIds.put(R.id.content_report, 7);
    }

    // views
    public final ConstraintLayout mboundView0;
    public final TextView mboundView6;

    public ContentViewItemCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, one for each view index from 0 to 7 used by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public ContentViewItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field names do not match what executeBindings() writes into them. nameView gets the comment text,
        // contentView the reply label, timeView the like count and countView the nickname. The
        // view chosen for each slot comes from its index.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.countView.setTag(null);
        // The tags are cleared before this call, and invalidateAll() comes last, so the first pass runs with
        // every view already assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so every bit is set until invalidateAll() replaces it with 2.
     */
    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only 0x2 and drops any pending 0x1. 0x2 still passes the 0x3 checks in
            // executeBindings(), so every view is rebound.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; executeBindings() resets the field to 0 when it takes
            // the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int localFieldId) {
        // The comment is held as a plain variable with no observable fields, so there is nothing
        // to react to and false is returned for every field.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The layout variable is named item, so BR.item maps to the comment. Any other id returns
        // false and changes nothing, and a value that is not a Comment fails at the cast with
        // ClassCastException.
        if (BR.item == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null comment is accepted. The next pass sets the text views to null, except the reply
     * label, which falls back to the plain reply string, and it shows the unselected like icon.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
        synchronized(this) {
            // The bit is OR-ed in, so a pending full rebind (0x2) is kept rather than overwritten.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The views change only when executeBindings() runs, not in this setter.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment comment = this.comment;
        // variables
        CharSequence commentRealContent = null;
        Date commentCreateTime = null;
        String commentUserNickname = null;
        String commentUserAvatar = null;
        String commentLikeCount = null;
        long commentUserId = 0;
        boolean commentHasReply = false;
        Drawable likeDrawable = null;
        String replyText = null;

        // A new comment (0x1) or a full rebind (0x2) reads every comment value. With neither bit
        // set, each local keeps its default and no view is written.
        if ((dirtyFlags & 0x3L) != 0) {
            BaseUser commentUser = null;
            int commentIsLike = 0;
            if (comment != null) {
                commentRealContent = comment.getRealContent();
                commentUser = comment.getUser();
                commentCreateTime = comment.getCreateTime();
                commentLikeCount = comment.getLikeCount(getRoot().getContext());
                // isLike() returns an int, and only the value 1 counts as liked below, so 0, 2 or
                // -1 all show the unselected icon.
                commentIsLike = comment.isLike();
                commentUserId = comment.getUserId();
                commentHasReply = comment.hasReply();
            }
            // The reply bits let the next block fetch the reply count only for comments that have
            // replies. Example: after setComment() with hasReply() true and isLike() 1, the flags
            // become 0x1 | 0x20 | 0x8 = 0x29, so the reply count is formatted and the selected
            // like icon is chosen.
            if (commentHasReply) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            if (commentUser != null) {
                commentUserNickname = commentUser.getNickname();
                commentUserAvatar = commentUser.getAvatar();
            }
            boolean booleanCommentIsLike = commentIsLike == 1;
            if (booleanCommentIsLike) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            if (booleanCommentIsLike) {
                // The like icon is resolved from timeView's context because timeView is the view
                // that shows the like count.
                likeDrawable = AppCompatResources.getDrawable(timeView.getContext(), R.drawable.ct_ic_like_select_s);
            }
            else {
                likeDrawable = AppCompatResources.getDrawable(timeView.getContext(), R.drawable.ct_ic_like_s);
            }
        }

        // 0x20 is set above only when the comment is non-null and has replies, so getReplyCount()
        // is never reached with a null comment.
        if ((dirtyFlags & 0x20L) != 0) {
            String commentReplyCount = null;
            if (comment != null) {
                commentReplyCount = comment.getReplyCount(getRoot().getContext());
            }
            replyText = this.contentView.getResources().getString(R.string.content_comment_reply_but, commentReplyCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A comment without replies shows the plain reply string instead of a count.
            if (!commentHasReply) {
                replyText = this.contentView.getResources().getString(R.string.content_reply);
            }
        }
        else {
            replyText = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar and the nickname view both pass the same user id to bindUserClick; the id
            // is 0 when the comment is null.
            ImageAdapterKt.loadImage(this.avatarView, commentUserAvatar, null, null, null, null, false, 0, 0, 0, null, null, true);
            DataBindingAdapterKt.bindUserClick(this.avatarView, commentUserId, null);
            DataBindingAdapterKt.setLinkText(this.nameView, commentRealContent);
            TextViewBindingAdapter.setText(this.contentView, replyText);
            TextViewBindingAdapter.setDrawableStart(this.timeView, likeDrawable);
            TextViewBindingAdapter.setText(this.timeView, commentLikeCount);
            // mboundView6 has no field in the base class, so it is held here. It receives the
            // creation time together with the content_comment_format string resource.
            TextAdapterKt.setDateText(this.mboundView6, commentCreateTime, this.mboundView6.getResources().getString(R.string.content_comment_format), false);
            TextViewBindingAdapter.setText(this.countView, commentUserNickname);
            DataBindingAdapterKt.bindUserClick(this.countView, commentUserId, null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The arrow icon depends on no variable, so it is set only on the full rebind that invalidateAll()
            // requests.
            TextViewBindingAdapter.setDrawableEnd(this.contentView, AppCompatResources.getDrawable(this.contentView.getContext(), R.drawable.ct_ic_comment_next));
        }
    }
}
