/*
 * Applies one offset and one visibility flag to the action bar and the app-bar content of a tabbed
 * view-pager layout. The setters set dirty bits and request a rebind. executeBindings then passes
 * the same unboxed pair to two size adapters from DataBindingAdapterKt. View handles come from one
 * mapBindings array that the second constructor casts slot by slot.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.DataBindingAdapterKt;
import com.dorriza.ui.R;

public class UiBaseViewpagerBindingImpl extends UiBaseViewpagerBinding {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds; static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 3);
    sViewsWithIds.put(R.id.tabsLayout, 4);
    sViewsWithIds.put(R.id.tabs, 5);
    sViewsWithIds.put(R.id.more, 6);
    sViewsWithIds.put(R.id.pager, 7);
    sViewsWithIds.put(R.id.actionBarBg, 8); }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public UiBaseViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base-class parameter order. For example, slot 4 goes in as the
     * LinearLayout argument, and slot 2 becomes actionBar. invalidateAll at the end makes the
     * first bind push the initial null values as 0 and false.
     */
    public UiBaseViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.FrameLayout) bindings[2]
            ,(android.view.View) bindings[8]
            ,(com.google.android.material.appbar.AppBarLayout) bindings[3]
            ,(android.widget.FrameLayout) bindings[1]
            ,(android.widget.ImageView) bindings[6]
            ,(androidx.viewpager.widget.ViewPager) bindings[7]
            ,(com.google.android.material.tabs.TabLayout) bindings[5]
            ,(android.widget.LinearLayout) bindings[4]
            );
        this.actionBar.setTag(null);
        this.appBarContent.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit (0x4). The 0x7 masks in executeBindings cover it, so both
     * adapters run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only BR.offset and BR.visible are accepted, and any other id returns false without changing
     * state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.offset == variableId) {
            setOffset((java.lang.Integer) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 under the lock after storing the value, then notifies and schedules a rebind.
     */
    @Override
    public void setOffset(@Nullable java.lang.Integer Offset) {
        this.mOffset = Offset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.offset);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the mask atomically. For example, offset 24 with visible still null unboxes
     * to (24, false), and both actionBar and appBarContent receive that same pair. A change to
     * either variable re-runs both adapters, because both masks are 0x7.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer offset = mOffset;
        java.lang.Boolean visible = mVisible;
        int offset2 = 0;
        boolean isVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
            offset2 = ViewDataBinding.safeUnbox(offset);
            isVisible = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            DataBindingAdapterKt.setHeightWithStatusBar(this.actionBar, offset2, isVisible);
            DataBindingAdapterKt.setMinHeightWithStatusBar(this.appBarContent, offset2, isVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): offset
        flag 1 (0x2L): visible
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
