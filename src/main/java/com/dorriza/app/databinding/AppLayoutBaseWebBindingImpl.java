/*
 * Maps the web page layout into a five-slot array, feeds slots 1 to 4 to the parent's view fields
 * and keeps the FrameLayout root here. No expression is bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag bit.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.R;

public class AppLayoutBaseWebBindingImpl extends AppLayoutBaseWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order, not the parent's argument order. R.id.wvWeb is slot 1 and
        // becomes webContainer, while R.id.empty is slot 4 and becomes emptyLayout.
        sViewsWithIds.put(R.id.wvWeb, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.order, 3);
        sViewsWithIds.put(R.id.empty, 4);
    }
    @NonNull
    public final FrameLayout root;

    public long dirtyFlags = -1;

    public AppLayoutBaseWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AppLayoutBaseWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in reverse slot order, 4 down to 1, to match the parent's emptyLayout,
        // orderLayout, progressBar and webContainer parameters.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (FrameLayout) bindings[1]
            );
        // Slot 0 is the root, and it must be a FrameLayout for this cast to succeed.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single pending bit, set once by the constructor.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so only the flag is cleared.
            dirtyFlags = 0;
        }
    }
}
