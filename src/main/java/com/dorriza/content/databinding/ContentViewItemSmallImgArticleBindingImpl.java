/*
 * Binds one Content to an article row with a title, a cover image, the author's nickname, a
 * comment-count label and a creation date. setContent stores the item, sets the dirty bit and
 * requests a rebind. executeBindings reads the values, builds the comment label from a string
 * resource and writes everything through adapters. Every view here is found by its binding tag,
 * and the constructor ends with invalidateAll so the first pass is a full bind.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.model.BaseUser;
import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Content;

import java.util.Date;

public class ContentViewItemSmallImgArticleBindingImpl extends ContentViewItemSmallImgArticleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout carries a binding tag, so mapBindings needs no
        // lookups by id.
        sViewsWithIds = null;
    }
    // views
    public final TextView mboundView5;
    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ContentViewItemSmallImgArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root layout, 1 title, 2 cover, 3 nickname, 4 comment count, 5 date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContentViewItemSmallImgArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, so bindings[4] comes first as the
        // comment count view.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.commentCountView.setTag(null);
        this.rootLayout.setTag(null);
        // The date view has no id, so it is kept here and not in the base class.
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.nicknameText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first executeBindings binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, possibly null, before setting bit 0x1 so the scheduled bind sees it.
     */
    public void setContent(Content Content) {
        this.mContent = Content;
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
        String contentCover = null;
        BaseUser contentUser = null;
        String commentCountText = null;
        Date contentCreateTime = null;
        Content content = mContent;
        String contentCommentCountStr = null;
        String contentUserNickname = null;
        String contentTitle = null;

        // Runs for an item change (0x1) or a full rebind (0x2). For a null item every value stays
        // null, yet the comment label is still built from the resource, with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {


                if (content != null) {
                    // read content.getCover
                    contentCover = content.getCover();
                    // read content.user
                    contentUser = content.getUser();
                    // read content.title
                    contentTitle = content.getTitle();
                    // read content.createTime
                    contentCreateTime = content.getCreateTime();
                    // read content.getCommentCountStr(context)
                    contentCommentCountStr = content.getCommentCountStr(getRoot().getContext());
                }
                // read commentCountView.getResources().getString(R.string.content_comment_count, contentCommentCountStr)
                commentCountText = this.commentCountView.getResources().getString(R.string.content_comment_count, contentCommentCountStr);


                // The user can be null on its own; the nickname then stays null.
                if (contentUser != null) {
                    // read content.user.getNickname
                    contentUserNickname = contentUser.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.commentCountView, commentCountText);
            // A null item gives setDateText a null date.
            TextAdapterKt.setDateText(this.mboundView5, contentCreateTime, null, false);
            ImageAdapterKt.loadImage(this.coverImage, contentCover, null, null, null, null,
                false, 0, 0, 0, null, null, false);
            TextViewBindingAdapter.setText(this.titleText, contentTitle);
            TextViewBindingAdapter.setText(this.nicknameText, contentUserNickname);
        }
    }
}
