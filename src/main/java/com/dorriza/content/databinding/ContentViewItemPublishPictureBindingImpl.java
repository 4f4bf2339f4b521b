/*
 * Loads the path from setImagePath into the picture view of a FrameLayout item. The add and delete
 * images are located by id and get no bound values. setImagePath sets bit 0x1 and requests a
 * rebind; executeBindings takes a snapshot of the bits, clears them and calls loadImage when the
 * path bit or the invalidate-all bit 0x2 is set.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;

public class ContentViewItemPublishPictureBindingImpl extends ContentViewItemPublishPictureBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The add and delete views are found by resource id into slots 2 and 3; the picture at
        // slot 1 and the root at slot 0 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add, 2);
        sViewsWithIds.put(R.id.delete, 3);
    }
    // views
    public final FrameLayout root;

    public ContentViewItemPublishPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ContentViewItemPublishPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            );
        this.root = (FrameLayout) bindings[0];
        // Only the tag-located views are reset; the add and delete views were found by id.
        this.root.setTag(null);
        this.pictureImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and it falls inside mask 0x3.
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
        // BR.item carries the image path here; any other id returns false.
        if (BR.item == variableId) {
            setImagePath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImagePath(String ImagePath) {
        // The path is stored as given; a null path is passed on unchanged to loadImage.
        this.mImagePath = ImagePath;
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
        // The bits are copied and cleared under the lock, so a path set during binding marks
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imagePath = mImagePath;

        // Mask 0x3 covers the path bit and invalidate-all. For example, after the constructor's
        // invalidateAll only 0x2 is set, and 0x2 & 0x3 is non-zero, so the image loads once even
        // before any path arrives.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageAdapterKt.loadImage(this.pictureImage, imagePath,
                      null,
                      null,
                      null,
                      null,
                      false,
                      0,
                      0,
                      0,
                      null,
                      null,
                      false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imagePath
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
