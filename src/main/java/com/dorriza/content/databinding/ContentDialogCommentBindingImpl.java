/*
 * Concrete binding for the comment sheet that keeps the title text in step with an observable
 * count. setCount moves the change listener to the new ObservableInt and raises flag 0x1. A later
 * count.set comes back through onFieldChange and onChangeCount, which raises the same flag.
 * executeBindings then formats the title resource with the current value and sets it on
 * contentCommentCount, and flag 0x2 forces that on the first pass.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorriza.content.BR;
import com.dorriza.content.R;

/**
 * Comment sheet: the count title, close button, the comment list and the bottom input bar.
 */
public class ContentDialogCommentBindingImpl extends ContentDialogCommentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // contentCommentCount is not listed here and takes slot 1 through its layout tag. The
        // close icon and the two containers take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_close, 2);
        sViewsWithIds.put(R.id.content_comment_detail, 3);
        sViewsWithIds.put(R.id.content_comment_bottom, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ContentDialogCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ContentDialogCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, reserves one observable slot, number 0, which setCount uses for
        // the count object.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // contentCommentCount was found by its layout tag, which is cleared after lookup.
        this.contentCommentCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidate-all is set, so the first pass writes a title even with no count,
                // using 0.
                mDirtyFlags = 0x2L;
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
        if (BR.count == variableId) {
            setCount((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCount(ObservableInt Count) {
        // Unregisters the listener on any previous ObservableInt and registers one on the new
        // object in slot 0. Passing null just drops the old listener.
        updateRegistration(0, Count);
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying and then requesting a rebind means the title is rewritten on the next frame,
        // not within this call.
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and 0 is the only slot in use.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCount(ObservableInt Count, int fieldId) {
        // Only BR._all marks the count dirty, which is the id that ObservableInt.set reports. Any
        // other field id returns false, so no rebind follows.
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
        ObservableInt count = this.count;
        int countGet = 0;
        String countTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null count keeps countGet at 0, so the title is still formatted rather than
                // skipped.
                if (count != null) {
                    countGet = count.get();
                }
                // The number is passed as a string into the content_comment_title resource. For
                // example, a count of 12 gives the format argument "12".
                countTitle = this.contentCommentCount.getResources().getString(R.string.content_comment_title, String.valueOf(countGet));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title is set only when the count flag or invalidate-all flag is raised, using
            // the same 0x3 mask as the formatting step above.
            TextViewBindingAdapter.setText(this.contentCommentCount, countTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
