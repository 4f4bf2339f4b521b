/*
 * Turns a CommentBotFrom into the look of a comment bottom bar: collect and like icons, colors and
 * background for short-video or normal mode, the comment count text, and which buttons show.
 * setFrom, which setVariable reaches through BR.item, marks bit 0x1, and invalidateAll marks 0x2.
 * executeBindings copies and clears the flags under the lock and, if either bit is set, derives
 * every value and applies all of them. With a null from every flag stays false, giving the
 * unselected icons, normal-mode colors, a null count text, and like and share taking false hide
 * flags.
 */
package com.dorriza.content.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.from.CommentBotFrom;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

public class ContentCommentBottomCellBindingImpl extends ContentCommentBottomCellBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views: all seven views, in slots 0 through 6, are found by tag.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public ContentCommentBottomCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ContentCommentBottomCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: badge 4, background text 1, count text 6, decoration image 5, like 3, share
        // 2. The root, slot 0, is kept below as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.collectBadge.setTag(null);
        this.commentBottomBg.setTag(null);
        this.commentBottomDecorationComment.setTag(null);
        this.commentBottomDecorationComment2.setTag(null);
        this.commentBottomLike.setTag(null);
        this.commentBottomShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-invalidation bit; setFrom uses 0x1, and executeBindings tests both
            // with 0x3.
            mDirtyFlags = 2;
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
        // BR.item is typed here as CommentBotFrom, so a value of another type fails the cast.
        if (BR.item == variableId) {
            setFrom((com.dorriza.content.model.from.CommentBotFrom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFrom(com.dorriza.content.model.from.CommentBotFrom From) {
        this.from = From;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        // localize variables for thread safety
        CommentBotFrom from = this.from;
        boolean showCollect = false;
        java.lang.String commentCount = null;
        boolean isShowCommentCount = false;
        boolean hideShare = false;
        boolean hideLike = false;
        Drawable collectDrawable = null;
        Drawable commentBackground = null;
        Drawable likeDrawable = null;
        int tintColor = 0;
        int textColor = 0;
        int backgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean isCollect = false;
            boolean isShortVideo = false;
            boolean isLike = false;

                if (from != null) {
                    showCollect = from.showCollect();
                    // The count text needs a Context, which is taken from the root view.
                    commentCount = from.getCommentCount(getRoot().getContext());
                    hideShare = from.hideShare();
                    isCollect = from.isCollect();
                    isShowCommentCount = from.isShowCommentCount();
                    isShortVideo = from.isShortVideo();
                    isLike = from.isLike();
                    hideLike = from.hideLike();
                }

            // flags for the chosen branch of each conditional expression
            if ((dirtyFlags & 0x3L) != 0) {
                // The branch each conditional takes is recorded in the local copy only: isCollect
                // true adds 2048 and false adds 1024, and nothing is written back to mDirtyFlags.
                dirtyFlags |= isCollect ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isShortVideo) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 8192L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 4096L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isLike ? 0x8L : 0x4L;
            }

            // Picks the selected or plain collect icon by isCollect.
            collectDrawable = AppCompatResources.getDrawable(this.collectBadge.getContext(),
                    isCollect ? R.drawable.ct_ic_collect_select_m : R.drawable.ct_ic_collect_m);
            // Short-video mode switches the bar to white tint and white text; otherwise it uses
            // black tint and primaryText text.
            tintColor = ViewDataBinding.getColorFromResource(this.commentBottomBg,
                    isShortVideo ? R.color.white : R.color.black);
            textColor = ViewDataBinding.getColorFromResource(this.commentBottomBg,
                    isShortVideo ? R.color.white : R.color.primaryText);
            commentBackground = AppCompatResources.getDrawable(this.commentBottomBg.getContext(),
                    isShortVideo ? R.drawable.content_short_video_comment_bg : R.drawable.content_more_comment_bg);
            // Root color is black for short video and backgroundSub otherwise; it is wrapped as a
            // drawable when applied.
            backgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0,
                    isShortVideo ? R.color.black : R.color.backgroundSub);
            // Picks the selected or plain like icon by isLike.
            likeDrawable = AppCompatResources.getDrawable(this.commentBottomLike.getContext(),
                    isLike ? R.drawable.ct_ic_like_select_m : R.drawable.ct_ic_like_m);
        }
        // Example: a liked short-video item set through setFrom gives flags 0x1, so the values
        // above are computed: the like select icon, white tint and text, the short-video comment
        // background and a black root.
        if ((dirtyFlags & 0x3L) != 0) {

            // The collect badge and the second decoration image both follow showCollect.
            ViewAdapterKt.setVisible(this.collectBadge, showCollect);
            ImageViewBindingAdapter.setImageDrawable(this.collectBadge, collectDrawable);
            ViewBindingAdapter.setBackground(this.commentBottomBg, commentBackground);
            DataBindingAdapterKt.setTint(this.commentBottomBg, tintColor);
            DataBindingAdapterKt.setTextColor(this.commentBottomBg, textColor);
            // The count text is shown according to isShowCommentCount, and its text is null when
            // from is null.
            ViewAdapterKt.setVisible(this.commentBottomDecorationComment, isShowCommentCount);
            TextViewBindingAdapter.setText(this.commentBottomDecorationComment, commentCount);
            ViewAdapterKt.setVisible(this.commentBottomDecorationComment2, showCollect);
            // Like and share take hide flags through setGone, while the badge and count views take
            // show flags through setVisible.
            ViewAdapterKt.setGone(this.commentBottomLike, hideLike);
            ImageViewBindingAdapter.setImageDrawable(this.commentBottomLike, likeDrawable);
            ViewAdapterKt.setGone(this.commentBottomShare, hideShare);
            // convertColorToDrawable wraps the color int in a drawable for the background setter.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
    }
}
