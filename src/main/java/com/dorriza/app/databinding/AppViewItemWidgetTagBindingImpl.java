/*
 * Binds a Tag to a widget row that has only a ConstraintLayout root and a name TextView. setTag
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings then reads the background
 * drawable and the display name through the root view's Context and applies both to the name text.
 * Unlike the tag item row, this row sets no text colour and has no delete icon.
 */
package com.dorriza.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.model.Tag;

public class AppViewItemWidgetTagBindingImpl extends AppViewItemWidgetTagBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    // 0x1: tag changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public AppViewItemWidgetTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root layout and 1 is the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppViewItemWidgetTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        nameText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set so the first pass fills the text and background.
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
        // Copying and clearing the flags under the lock means a setTag call that arrives during
        // this pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable tagBgDrawable = null;
        String getRealNameString = null;
        Tag tag = this.tag;

        // Mask 0x3 matches either bit. For a null tag both the drawable and the text stay null and
        // are written that way.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tag != null) {
                    // read Tag.getTagBg(getRoot().getContext())
                    tagBgDrawable = tag.getTagBg(getRoot().getContext());
                    // read Tag.getRealName(getRoot().getContext())
                    getRealNameString = tag.getRealName(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Background and text are both taken from the same read of the tag field.
            ViewBindingAdapter.setBackground(this.nameText, tagBgDrawable);
            TextViewBindingAdapter.setText(this.nameText, getRealNameString);
        }
    }
}
