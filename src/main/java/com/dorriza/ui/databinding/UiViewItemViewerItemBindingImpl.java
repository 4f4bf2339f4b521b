/*
 * Loads one image url into the root PhotoView. setItem stores the url and marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings calls loadImage when either bit is set. The url is
 * the only argument that changes; all the others are fixed.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;

public class UiViewItemViewerItemBindingImpl extends UiViewItemViewerItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final com.github.chrisbanes.photoview.PhotoView mboundView0;
    public long mDirtyFlags = -1L;

    public UiViewItemViewerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public UiViewItemViewerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is the single tag-bound view, so mapBindings needs one slot and sViewsWithIds
        // is null.
        this.mboundView0 = (com.github.chrisbanes.photoview.PhotoView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            setItem((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(java.lang.String Item) {
        // No comparison is made before the dirty bit is set, so each call requests a new load even
        // when the url is unchanged.
        this.mItem = Item;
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
        // A null url is handed to loadImage unchanged.
        java.lang.String item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both setItem's 0x1 and invalidateAll's 0x2 lead here, so the constructor's
            // invalidateAll triggers one load when bindings first run, even before any url is set.
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.mboundView0, item, null, null, null, null, false, 0, 0, 0, null, null, false);
        }
    }

}
