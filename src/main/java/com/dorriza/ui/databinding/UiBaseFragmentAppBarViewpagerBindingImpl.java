/*
 * Connects the app-bar and view-pager layout to its three variables through a bitmask of dirty
 * flags. Each setter stores a value, sets one bit and asks for a rebind. executeBindings later
 * takes the bits and recomputes two size adjustments through DataBindingAdapterKt. mapBindings
 * fills one array with the views, and the second constructor casts each slot into the base-class
 * fields. The mask is read and written only inside synchronized blocks, so setter calls and a
 * running bind do not lose bits.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.DataBindingAdapterKt;
import com.dorriza.ui.R;

public class UiBaseFragmentAppBarViewpagerBindingImpl extends UiBaseFragmentAppBarViewpagerBinding {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds; static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.coordinator, 3);
    sViewsWithIds.put(R.id.appBar, 4);
    sViewsWithIds.put(R.id.pager, 5);
    sViewsWithIds.put(R.id.actionBar, 6);
    sViewsWithIds.put(R.id.actionBarBg, 7);
    sViewsWithIds.put(R.id.appBarContent, 8); }

    public UiBaseFragmentAppBarViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 9 must equal the number of slots, which is the highest index used below plus
        // one. A wrong count breaks the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast slot must match both the id map above and the base-class parameter order. For
     * example, slot 5 is the pager and slot 0 is swipeRefresh. Clearing the tags and then calling
     * invalidateAll means the first bind applies every value, including nulls.
     */
    public UiBaseFragmentAppBarViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(android.widget.FrameLayout) bindings[6]
            ,(android.view.View) bindings[7]
            ,(com.google.android.material.appbar.AppBarLayout) bindings[4]
            ,(android.widget.FrameLayout) bindings[8]
            ,(android.view.View) bindings[2]
            ,(android.widget.FrameLayout) bindings[1]
            ,(androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            ,(androidx.viewpager.widget.ViewPager) bindings[5]
            ,(androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.contentView.setTag(null);
        this.containerFrame.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the invalidate-all bit instead of OR-ing it in. executeBindings
     * tests masks that include this bit, so every view update runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit, whether from a setter or from invalidateAll, counts as pending work.
     */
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
     * Routes a variable by its BR id and returns false for ids this layout does not declare.
     * BR.offset feeds setStartOffset. A value of the wrong boxed type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.endOffset == variableId) {
            setEndOffset((java.lang.Integer) variable);
        }
        else if (BR.offset == variableId) {
            setStartOffset((java.lang.Integer) variable);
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
     * Stores the value, marks bit 0x2, notifies observers of BR.offset and schedules a rebind. The
     * field write happens outside the lock, and only the flag update is synchronized.
     */
    @Override
    public void setStartOffset(@Nullable java.lang.Integer StartOffset) {
        this.mStartOffset = StartOffset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.offset);
        super.requestRebind();
    }
    @Override
    public void setEndOffset(@Nullable java.lang.Integer EndOffset) {
        this.mEndOffset = EndOffset;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.endOffset);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the mask in one locked step, so a setter that runs during the bind sets
     * fresh bits for the next pass. Null values unbox to 0 or false. For example, startOffset 10,
     * endOffset 20 and visible true give contentView the pair (10, true) and containerFrame the
     * pair (30, true).
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer startOffset = mStartOffset;
        java.lang.Integer endOffset = mEndOffset;
        java.lang.Boolean visible = mVisible;
        int offSet = 0;
        boolean isVisible = false;
        int offSet2 = 0;

        // Every bit (0xf) triggers the unboxing, because both views below read these locals.
        if ((dirtyFlags & 0xfL) != 0) {
                offSet2 = ViewDataBinding.safeUnbox(    endOffset);
            offSet = ViewDataBinding.safeUnbox(startOffset);
            isVisible = ViewDataBinding.safeUnbox(visible);
            // Replaces the end offset with end plus start, so the minimum height of containerFrame
            // covers both offsets. Java int addition wraps around on overflow.
            offSet2 = ViewDataBinding.safeUnbox(offSet2 + offSet);
        }
        // Mask 0xe leaves out the end-offset bit. A change to endOffset alone does not resize
        // contentView, because its height depends only on the start offset and visibility.
        if ((dirtyFlags & 0xeL) != 0) {

            DataBindingAdapterKt.setHeightWithStatusBar(this.contentView, offSet, isVisible);
        }
        // Mask 0xf includes the end-offset bit, because the summed offset depends on both offsets.
        if ((dirtyFlags & 0xfL) != 0) {

            DataBindingAdapterKt.setMinHeightWithStatusBar(this.containerFrame, offSet2, isVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endOffset
        flag 1 (0x2L): startOffset
        flag 2 (0x4L): visible
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
