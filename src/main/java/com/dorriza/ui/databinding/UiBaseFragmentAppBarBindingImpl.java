/*
 * Maps the app bar layout's views into the binding and pushes the three variables onto them. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings later takes
 * all the bits at once, clears them and updates only the views tied to a set bit. The action bar
 * height sizes the top spacer and the minimum height of the inner layout, while the two blank
 * values size the blank view and decide what is passed to setGone.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.DataBindingAdapterKt;
import com.dorriza.ui.R;

public class UiBaseFragmentAppBarBindingImpl extends UiBaseFragmentAppBarBinding {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds; static {
    // The id-mapped views take slots 4 to 9, after the four tag-bound views in slots 0 to 3, which
    // is why mapBindings is asked for 10 slots.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.coordinator, 4);
    sViewsWithIds.put(R.id.appBar, 5);
    sViewsWithIds.put(R.id.appBarContent, 6);
    sViewsWithIds.put(R.id.pager, 7);
    sViewsWithIds.put(R.id.actionBarBg, 8);
    sViewsWithIds.put(R.id.actionBar, 9); }

    public UiBaseFragmentAppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UiBaseFragmentAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides which view each field gets: 0 is the root refreshLayout, 2 and 3 are
        // the content and blank views, and the coordinator sits in slot 4.
        super(bindingComponent, root, 0
            ,(android.widget.FrameLayout) bindings[9]
            ,(android.view.View) bindings[8]
            ,(com.google.android.material.appbar.AppBarLayout) bindings[5]
            ,(android.widget.FrameLayout) bindings[6]
            ,(android.view.View) bindings[3]
            ,(android.view.View) bindings[2]
            ,(androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            ,(androidx.viewpager2.widget.ViewPager2) bindings[7]
            ,(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Only the four tag-bound views have their tags reset after mapping; the id-mapped views
        // keep theirs.
        this.mboundView1.setTag(null);
        this.blankView.setTag(null);
        this.contentView.setTag(null);
        this.refreshLayout.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll then schedules the first
        // full bind and replaces the all-ones start value of mDirtyFlags with 0x8.
        setRootTag(root);
        invalidateAll();
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to exactly 0x8 rather than OR-ed, which drops the per-variable
                // bits. This loses nothing, because 0x8 is in both masks of executeBindings and so
                // every view is updated anyway.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false and changes nothing; a value of the wrong type fails its
        // cast with ClassCastException.
        if (BR.actionBarHeight == variableId) {
            setActionBarHeight((java.lang.Integer) variable);
        }
        else if (BR.bottomBlank == variableId) {
            setBottomBlank((java.lang.Integer) variable);
        }
        else if (BR.showBlank == variableId) {
            setShowBlank((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionBarHeight(@Nullable java.lang.Integer ActionBarHeight) {
        // The field is written outside the lock and read only when bindings run, so several sets
        // before one rebind apply just the last value.
        this.mActionBarHeight = ActionBarHeight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionBarHeight);
        super.requestRebind();
    }
    @Override
    public void setBottomBlank(@Nullable java.lang.Integer BottomBlank) {
        this.mBottomBlank = BottomBlank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBlank);
        super.requestRebind();
    }
    @Override
    public void setShowBlank(@Nullable java.lang.Boolean ShowBlank) {
        this.mShowBlank = ShowBlank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showBlank);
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
            // Taking and clearing the flags under the lock means a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer actionBarHeight = mActionBarHeight;
        java.lang.Integer bottomBlank = mBottomBlank;
        java.lang.Boolean showBlank = mShowBlank;
        int actionBarHeightUnboxed = 0;
        int bottomBlankUnboxed = 0;
        boolean showBlankUnboxed = false;

        // Mask 0x9 is the height bit plus the invalidate bit. After setActionBarHeight alone the
        // flags are 0x1: 0x1 & 0x9 is nonzero and 0x1 & 0xe is zero, so only the spacer and the
        // inner layout are updated.
        if ((dirtyFlags & 0x9L) != 0) {
                actionBarHeightUnboxed = ViewDataBinding.safeUnbox(actionBarHeight);
        }
        // Mask 0xe joins bottomBlank, showBlank and invalidate, so a change to either blank
        // variable re-reads both, because the blank view depends on both.
        if ((dirtyFlags & 0xeL) != 0) {
                bottomBlankUnboxed = ViewDataBinding.safeUnbox(bottomBlank);
                // safeUnbox turns null into false, so an unset showBlank passes true to setGone.
                showBlankUnboxed = ViewDataBinding.safeUnbox(showBlank);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The spacer keeps the app bar content below the overlay action bar, and the content
            // keeps that much height when the app bar collapses.
            DataBindingAdapterKt.setHeightWithStatusBar(this.contentView, actionBarHeightUnboxed, false);
            DataBindingAdapterKt.setMinHeightWithStatusBar(this.mboundView1, actionBarHeightUnboxed, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            DataBindingAdapterKt.setHeightWithStatusBar(this.blankView, bottomBlankUnboxed, false);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.blankView, !showBlankUnboxed);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBarHeight
        flag 1 (0x2L): bottomBlank
        flag 2 (0x4L): showBlank
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
