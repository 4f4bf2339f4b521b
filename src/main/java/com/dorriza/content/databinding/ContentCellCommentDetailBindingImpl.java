/*
 * Fills a comment detail cell from a Comment, a FollowStyle and an ObservableBoolean for follow
 * visibility: comment text, author avatar and nickname, formatted create time, a user click
 * target, and the follow button's visibility and status. Each setter stores its value, sets one
 * bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings then copies
 * and clears the flags and refreshes only the views whose inputs changed. The bits are 0x1 follow
 * visibility, 0x2 comment, 0x4 follow style and 0x8 full invalidation, and every mask tested
 * includes 0x8.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Comment;
import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.FollowStyle;
import com.dorriza.content.model.enumType.FollowStatus;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

import java.util.Date;

public class ContentCellCommentDetailBindingImpl extends ContentCellCommentDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no expression get fixed slots here: content_report 6,
     * likeUserAvatar 7, allReplyTitle 8. The constructor below reads the same indices.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_report, 6);
        sViewsWithIds.put(R.id.likeUserAvatar, 7);
        sViewsWithIds.put(R.id.allReplyTitle, 8);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from creation; invalidateAll in
     * the constructor then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;

    public ContentCellCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count, covering indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ContentCellCommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: followVisible under id 0, which matches the id used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.dorriza.ui.widget.DynamicLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Resets the tag of each view that has an expression, after mapBindings has used those
        // tags to place the views in slots.
        this.contentCommentCommment.setTag(null);
        this.contentCommentHead.setTag(null);
        this.commentLayout.setTag(null);
        this.followButton.setTag(null);
        this.replyName.setTag(null);
        this.replyTS.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone makes every check in executeBindings
            // pass.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.item carries the Comment; ids not listed return false, so the caller learns the
        // variable is not used here.
        if (BR.item == variableId) {
            setComment((com.dorriza.content.model.Comment) variable);
        }
        else if (BR.followStyle == variableId) {
            setFollowStyle((com.dorriza.content.model.FollowStyle) variable);
        }
        else if (BR.followVisible == variableId) {
            setFollowVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(com.dorriza.content.model.Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setFollowStyle(com.dorriza.content.model.FollowStyle FollowStyle) {
        this.followStyle = FollowStyle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.followStyle);
        super.requestRebind();
    }
    public void setFollowVisible(androidx.databinding.ObservableBoolean FollowVisible) {
        // Moves the change listener to the new ObservableBoolean, so its later set() calls reach
        // onFieldChange with local id 0.
        updateRegistration(0, FollowVisible);
        this.followVisible = FollowVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.followVisible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFollowFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFollowFlag(androidx.databinding.ObservableBoolean FollowFlag, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock, so a setter that runs during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Comment comment = this.comment;
        FollowStyle followStyle = this.followStyle;
        ObservableBoolean followVisible = this.followVisible;
        String nickname = null;
        FollowStatus followStatus = null;
        Date createTime = null;
        String content = null;
        long userId = 0;
        String avatar = null;
        boolean followVisibleValue = false;

        // 0x2: comment changed, 0x4: follow style changed
        if ((dirtyFlags & 0xeL) != 0) {
            ContentUser user = null;
            if (comment != null) {
                user = comment.getUser();
            }
            // Nickname and avatar are read only for comment or full changes (0xa). With a style
            // change alone they stay null, and the 0xa block below is skipped, so the views keep
            // their text.
            if ((dirtyFlags & 0xaL) != 0 && user != null) {
                nickname = user.getNickname();
                avatar = user.getAvatar();
            }
            // Follow status is read for any comment, style or full change, because the follow
            // button needs it together with the style.
            if (user != null) {
                followStatus = user.getFollowStatus();
            }
            if ((dirtyFlags & 0xaL) != 0 && comment != null) {
                createTime = comment.getCreateTime();
                userId = comment.getUserId();
                content = comment.getContent();
            }
        }
        // 0x1: follow visibility changed
        if ((dirtyFlags & 0x9L) != 0 && followVisible != null) {
            // A null ObservableBoolean leaves the value false.
            followVisibleValue = followVisible.get();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.contentCommentCommment, content);
            ImageAdapterKt.loadImage(this.contentCommentHead, avatar, null, null, null, null, false, 0, 0, 0, null, null, true);
            // userId stays 0 when comment is null.
            DataBindingAdapterKt.bindUserClick(this.contentCommentHead, userId, null);
            TextViewBindingAdapter.setText(this.replyName, nickname);
            TextAdapterKt.setDateText(this.replyTS, createTime, this.replyTS.getResources().getString(R.string.content_comment_format), false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewAdapterKt.setGone(this.followButton, followVisibleValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: only setFollowStyle was called, so the flags are 0x4. 0xe matches but 0xa
            // and 0x9 do not, so only the follow button's status is reapplied, using the user's
            // status read above.
            DataBindingAdapterKt.setFollowStatus(this.followButton, followStatus, followStyle);
        }
    }
}
