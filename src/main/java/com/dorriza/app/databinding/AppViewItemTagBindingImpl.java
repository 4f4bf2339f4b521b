/*
 * Binds a Tag to a row made of a ConstraintLayout root, a name TextView and an ImageView. setTag
 * stores the model, sets dirty bit 0x1 and asks for a rebind. The framework later calls
 * executeBindings, which copies and clears mDirtyFlags under the lock, reads four values from the
 * Tag using the root view's Context, and pushes them to the views. No field of the row is
 * observed, so only a new setTag call or invalidateAll triggers an update.
 */
package com.dorriza.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.model.Tag;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;

public class AppViewItemTagBindingImpl extends AppViewItemTagBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView2;

    // 0x1: tag changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public AppViewItemTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and fills a three-slot array: index 0 is the root,
        // 1 the name text and 2 the image. Both static tables are null because no view is looked
        // up by id and nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppViewItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if setTag is
        // never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout does not use it.
        if (BR.tag == variableId) {
            setTag((Tag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTag(@Nullable Tag Tag) {
        this.tag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tag);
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
        boolean isShowDelete = false;
        int getTextColorInt = 0;
        Drawable tagBgDrawable = null;
        String getRealNameString = null;
        Tag tag = this.tag;

        // Mask 0x3 covers both the tag bit and the full-rebind bit, so either one refreshes every
        // view. A null tag leaves the defaults: false for the delete flag, colour 0, a null
        // background and null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tag != null) {
                    // read Tag.isShowDelete
                    isShowDelete = tag.isShowDelete();
                    // read Tag.getTextColor(getRoot().getContext())
                    getTextColorInt = tag.getTextColor(getRoot().getContext());
                    // read Tag.getTagBg(getRoot().getContext())
                    tagBgDrawable = tag.getTagBg(getRoot().getContext());
                    // read Tag.getRealName(getRoot().getContext())
                    getRealNameString = tag.getRealName(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four view writes happen together, so a new tag replaces the previous row's
            // values even when the new tag is null.
            ViewAdapterKt.setInvisibleIfFalse(this.mboundView2, isShowDelete);
            ViewBindingAdapter.setBackground(this.nameText, tagBgDrawable);
            TextViewBindingAdapter.setText(this.nameText, getRealNameString);
            this.nameText.setTextColor(getTextColorInt);
        }
    }
}
