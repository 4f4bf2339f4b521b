/*
 * Binds the page indicator text to the view model's pageIndicator LiveData. Three dirty bits drive
 * it: 0x1 when the LiveData reports a change through onFieldChange, 0x2 when setViewModel stores a
 * new view model, and 0x4 from invalidateAll. executeBindings snapshots and clears the bits under
 * the lock, re-reads viewModel.pageIndicator, re-registers it in observable slot 0 and writes its
 * value into pageIndicator. Any one of the three bits runs this whole path.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorriza.ui.BR;
import com.dorriza.ui.R;

public class UiActivityImageViewerBindingImpl extends UiActivityImageViewerBinding {
    @Nullable

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable

    public static final android.util.SparseIntArray sViewsWithIds; static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Only the pager is found by id, in slot 2; pageIndicator in slot 1 has a binding expression
    // and is found by its tag.
    sViewsWithIds.put(R.id.imageViewPager, 2); }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public UiActivityImageViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UiActivityImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the pageIndicator LiveData.
        super(bindingComponent, root, 1
            ,(androidx.viewpager.widget.ViewPager) bindings[2]
            ,(android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find the indicator.
        this.pageIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass after construction runs even
                // with no view model and sets the text from null.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dorriza.ui.activity.ImageViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorriza.ui.activity.ImageViewerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read pageIndicator from the new view model; passing null
            // unregisters the LiveData and sets the text from null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot id returns false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                // The cast relies on slot 0 holding the MutableLiveData registered in
                // executeBindings.
                return onChangeViewModelPageIndicator((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageIndicator(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPageIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.ui.activity.ImageViewerViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPageIndicator = null;
        java.lang.String viewModelPageIndicatorGetValue = null;

        // 0x7 covers all three bits. A LiveData change (0x1) alone still re-fetches
        // getPageIndicator and re-registers it before reading getValue.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelPageIndicator = viewModel.getPageIndicator();
                }
                // Swapping the observed LiveData here means an old view model's indicator no
                // longer drives the text. LiveData updates reach onFieldChange only while the
                // binding has a lifecycle owner.
                updateLiveDataRegistration(0, viewModelPageIndicator);
                if (viewModelPageIndicator != null) {
                    viewModelPageIndicatorGetValue = viewModelPageIndicator.getValue();
                }
        }
        // Uses the same mask as the block above, so the text is written whenever the value was
        // read; a null LiveData or a null value sets the text from null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndicator, viewModelPageIndicatorGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageIndicator
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
