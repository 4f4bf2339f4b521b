/*
 * Concrete binding for layout_base. It pulls the root and five named views out of the array built
 * by mapBindings and passes them to LayoutBaseBinding. It then runs the shared dirty-flag cycle
 * with no variables.
 */
package com.dorriza.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.R;
import com.dorriza.base.ui.components.NavBar;

public class LayoutBaseBindingImpl extends LayoutBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots: navBar 1, top 2, flContainer 3, bottom 4, other 5, with the root RelativeLayout in
     * slot 0.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.navBar, 1);
        sparseIntArray.put(R.id.top, 2);
        sparseIntArray.put(R.id.flContainer, 3);
        sparseIntArray.put(R.id.bottom, 4);
        sparseIntArray.put(R.id.other, 5);
    }

    public LayoutBaseBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: the root plus the five mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds));
    }

    public LayoutBaseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Reorders slots into the superclass parameter order: bottom from slot 4, flContainer 3,
        // navBar 1, other 5, root 0, top 2. Swapping any index would hand a view to the wrong
        // field or fail the cast.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[4], (FrameLayout) objArr[3], (NavBar) objArr[1], (FrameLayout) objArr[5], (RelativeLayout) objArr[0], (FrameLayout) objArr[2]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing the flags is the whole binding step here, since nothing is written to the
        // views.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
