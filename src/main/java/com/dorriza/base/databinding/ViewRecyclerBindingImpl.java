/*
 * Connects the list layout to its binding with no variables. The two-argument constructor maps the
 * inflated tree into an eight-slot array using viewsWithIds. The three-argument one picks slots by
 * position for the base class, whose parameters are in alphabetical order rather than slot order.
 * dirtyFlags is raised by invalidateAll and cleared by executeBindings, which binds nothing.
 */
package com.dorriza.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.dorriza.base.R;

/**
 * Binding with no variables; its views come from slots 1 to 7 of the mapped array.
 */
public class ViewRecyclerBindingImpl extends ViewRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        // Slots: 1 flTop, 2 order, 3 pullRefresh, 4 recyclerView, 5 emptyLayout, 6 pageHot, 7 flBottom; slot 0 is the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.flTop, 1);
        sparseIntArray.put(R.id.order, 2);
        sparseIntArray.put(R.id.pullRefresh, 3);
        sparseIntArray.put(R.id.recyclerView, 4);
        sparseIntArray.put(R.id.emptyLayout, 5);
        sparseIntArray.put(R.id.pageHot, 6);
        sparseIntArray.put(R.id.flBottom, 7);
    }

    public ViewRecyclerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 8 slots: the root at 0 and the seven ids listed in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewsWithIds));
    }

    public ViewRecyclerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the parameter list, not the slot numbers: emptyLayout is slot 5,
        // flBottom 7, flTop 1, order 2, pageHot 6, pullRefresh 3 and recyclerView 4. Changing the
        // id map means changing these indices with it.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[5], (FrameLayout) objArr[7], (FrameLayout) objArr[1], (FrameLayout) objArr[2], (FrameLayout) objArr[6], (PtrFrameLayout) objArr[3], (RecyclerView) objArr[4]);
        this.dirtyFlags = -1L;
        LinearLayout root = (LinearLayout) objArr[0];
        this.rootLayout = root;
        // Clears the mapped root's layout tag so it is not read again as a binding tag.
        root.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 1 and schedules the first binding pass, which binds nothing.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, since the super call registered no observed fields.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
