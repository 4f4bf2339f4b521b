/*
 * Data binding for the image item layout. The constructor maps the root FrameLayout and the view
 * with id intensify_image into a bindings array, then marks the binding dirty and requests a
 * rebind. executeBindings only clears the flags, and setVariable accepts only the pageInfo
 * variable.
 */
package me.alnerix.intensify.image.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.alnerix.intensify.image.BR;
import me.alnerix.intensify.image.IntensifyImageView;
import me.alnerix.intensify.image.R;

public class ViewItemViewerImageBindingImpl extends ViewItemViewerImageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.intensify_image to index 1 of the bindings array; index 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intensify_image, 1);
    }
    // pending rebind flags; 0 once bindings are executed
    public long dirtyFlags = -1L;

    public ViewItemViewerImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 2 slots, matching the root and the one id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Runs setRootTag(root) before invalidateAll(), so dirtyFlags is reset to 0x2 as construction ends.
     */
    public ViewItemViewerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IntensifyImageView) bindings[1]
            );
        FrameLayout mboundView0 = (FrameLayout) bindings[0];
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind as pending; requestRebind then schedules executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True while any dirty bit remains; executeBindings() clears every bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.pageInfo == variableId) {
            setPageInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageInfo(java.lang.String PageInfo) {
    }
}
