/*
 * Shows one image from a URL in a row whose only bound view is that image. setImageUrl() stores
 * the URL and marks bit 0x1, and invalidateAll() sets 0x2. executeBindings() takes and clears the
 * bits under the object lock, then loads the URL if either bit was set.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;

/**
 * Binds one image URL to an image-only row. Bit 0x1 marks a new URL and 0x2 is set only by invalidateAll().
 */
public class ContentViewItemImgBindingImpl extends ContentViewItemImgBinding {

    /**
     * Both views come from binding tags, so no id map is needed.
     */
    public static final SparseIntArray viewsWithIds = null;
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // views
    public final ConstraintLayout mboundView0;

    public ContentViewItemImgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots: the root layout at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public ContentViewItemImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 2 forces a load on the first pass even if no URL has been
            // set, and in that case loadImage receives a null URL.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int localFieldId) {
        // The URL is a plain String with nothing to observe, so every field change is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.item maps to the URL, and a value that is not a String fails at the cast.
        if (BR.item == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            // The bit is OR-ed in so that a pending full rebind stays pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a URL set during this pass
            // triggers a fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String imageUrl = this.imageUrl;
        if ((dirtyFlags & 0x3L) != 0) {
            // default_v_img goes in the fourth argument and the last flag is false, while the
            // avatar loads in the other rows pass true and no drawable.
            ImageAdapterKt.loadImage(this.imageView, imageUrl, null, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.default_v_img), null, null, false, 0, 0, 0, null, null, false);
        }
    }
}
