/*
 * Binds one Content item to a feed row: title text, cover image, author nickname, comment count
 * label and creation date. setContent stores the item and sets bit 0x1, invalidateAll sets bit
 * 0x2, and each asks for a rebind. executeBindings later takes and clears the flags under the
 * lock, reads every value from the item and writes them to the views. Any set bit refreshes all
 * five views together, so changing one field of the item means calling setContent again to redraw
 * the whole row.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Content;
import com.dorriza.content.model.ContentUser;
import java.util.Date;

/**
 * A feed row with one big cover (long video shown as an article): title, cover, author, comment count and time.
 */
public class ContentViewItemBigImgArticleBindingImpl extends ContentViewItemBigImgArticleBinding  {

    /**
     * Both stay null: the layout includes no other layouts and names no extra views by id, so
     * mapBindings collects only the views marked for binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mboundView5;

    public ContentViewItemBigImgArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots match the indices 0 to 5 that the second constructor reads: root, title,
        // cover, nickname, comment count and date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContentViewItemBigImgArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.nicknameText.setTag(null);
        this.commentCountView.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the row even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which loses nothing because either bit
                // refreshes every view.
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
        // Only BR.item is handled; a value of another type throws ClassCastException on the cast,
        // and any other id returns false without touching state.
        if (BR.item == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(Content Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced as BR.item, the same id setVariable accepts.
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
        // Flags are read and zeroed in one locked step, so a setContent arriving mid-bind sets a
        // new bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Content content = this.content;
        String contentCover = null;
        ContentUser contentUser = null;
        String contentUserNickname = null;
        String contentTitle = null;
        Date contentCreateTime = null;
        String contentCommentCountStr = null;
        String commentCountText = null;

        // Mask 0x3 covers both bits: right after construction the flags are 0x2, and 0x2 & 0x3 is
        // non-zero, so the first pass binds.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every value stays null, so the texts are set to null and
                // loadImage receives a null cover.
                if (content != null) {
                    contentCover = content.getCover();
                    contentUser = content.getUser();
                    contentTitle = content.getRealTitle();
                    contentCreateTime = content.getCreateTime();
                    contentCommentCountStr = content.getCommentCountStr(getRoot().getContext());
                }
                // Built even for a null item, passing the count string, possibly null, into the
                // content_comment_count format.
                commentCountText = this.commentCountView.getResources().getString(R.string.content_comment_count, contentCommentCountStr);
                if (contentUser != null) {
                    contentUserNickname = contentUser.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, contentTitle);
            ImageAdapterKt.loadImage(this.coverImage, contentCover, null, null, null, null, false, 0, 0, 0, null, null, false);
            TextViewBindingAdapter.setText(this.nicknameText, contentUserNickname);
            TextViewBindingAdapter.setText(this.commentCountView, commentCountText);
            TextAdapterKt.setDateText(this.mboundView5, contentCreateTime, null, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
