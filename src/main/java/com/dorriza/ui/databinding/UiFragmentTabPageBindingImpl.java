/*
 * Binds the tab page layout by sizing the content frame and the tabs container from the tab index
 * and the action bar flag. Each setter records its value, sets its dirty bit (0x1 for tab index,
 * 0x2 for action bar) and requests a rebind; invalidateAll sets 0x4 to force a full pass.
 * executeBindings takes and clears the flags under the lock. If any of the three bits is set, it
 * calls both height adapters with the unboxed values, so a null Integer or Boolean reaches them as
 * 0 or false.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.R;

public class UiFragmentTabPageBindingImpl extends UiFragmentTabPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.tabsLayout, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.actionBarBg, 8);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public UiFragmentTabPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 1 and 2 are the tabs container and content frame found by
        // binding tag, and 3 to 8 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public UiFragmentTabPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // These two views were located through binding tags, unlike the id-mapped ones, so their
        // tags are cleared here.
        this.contentFrame.setTag(null);
        this.tabsContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above both variable bits, so the 0x7 test in executeBindings passes on
                // the first bind even when no variable has been set.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. An unknown id returns false, and a value of the wrong type fails
        // the cast with a ClassCastException.
        if (BR.tabIndex == variableId) {
            setTabIndex((Integer) variable);
        }
        else if (BR.showActionBar == variableId) {
            setShowActionBar((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabIndex(Integer TabIndex) {
        this.mTabIndex = TabIndex;
        synchronized(this) {
            // The bit is OR-ed in rather than assigned, so a change from the other setter stays
            // pending until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tabIndex);
        super.requestRebind();
    }

    @Override
    public void setShowActionBar(Boolean ShowActionBar) {
        this.mShowActionBar = ShowActionBar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showActionBar);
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
            // The flags are read and reset together inside the lock, so a setter that runs after
            // this point sets a fresh bit and its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tabIndex = mTabIndex;
        java.lang.Boolean showActionBar = mShowActionBar;
        // Both adapters take both values, so a change to either variable recomputes both views.
        if ((dirtyFlags & 0x7L) != 0) {

                    int tabIndexUnboxed = ViewDataBinding.safeUnbox(tabIndex);
                    boolean showActionBarUnboxed = ViewDataBinding.safeUnbox(showActionBar);
                if ((dirtyFlags & 0x7L) != 0) {
                    com.dorriza.ui.DataBindingAdapterKt.setHeightWithStatusBar(this.contentFrame, tabIndexUnboxed, showActionBarUnboxed);
                    com.dorriza.ui.DataBindingAdapterKt.setMinHeightWithStatusBar(this.tabsContainer, tabIndexUnboxed, showActionBarUnboxed);
                }
            }
    }

}
