/*
 * Binds a comment to the reply dialog's title. setComment, or setVariable with BR.comment, stores
 * the comment, sets its dirty bit and schedules a rebind. executeBindings then snapshots the bits,
 * asks the comment for its reply count and formats that count into the title string. The close
 * icon and both frames are only located here and are never written to.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Comment;

/**
 * Reply sheet: the reply count title, close button, the comment with its replies and the bottom input bar.
 */
public class ContentDialogReplyBindingImpl extends ContentDialogReplyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the close icon and the frames have ids. The count title reaches slot 1 through its
        // layout tag, which is why the constructor clears that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_close, 2);
        sViewsWithIds.put(R.id.content_comment_detail, 3);
        sViewsWithIds.put(R.id.content_comment_bottom, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ContentDialogReplyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the count title and the three views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContentDialogReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentCommentCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit, which the 0x3 mask in executeBindings treats the
                // same as a comment change.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, so the caller can tell the value was not applied.
        if (BR.comment == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComment(Comment Comment) {
        this.comment = Comment;
        synchronized(this) {
            // ORs in the comment bit so that a pending invalidate-all bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = this.comment;
        String commentReplyCount = null;
        String replyTitle = null;

        // Either bit forces the title to be rebuilt. For example, after setComment the flags are
        // 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (comment != null) {
                    commentReplyCount = comment.getReplyCount(getRoot().getContext());
                }
                // A null comment, or a null count from it, is shown as "0" in the
                // content_comment_title format string.
                replyTitle = this.contentCommentCount.getResources().getString(R.string.content_comment_title, commentReplyCount == null ? "0" : commentReplyCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.contentCommentCount, replyTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
