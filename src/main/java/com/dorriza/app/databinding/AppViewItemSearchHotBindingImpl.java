/*
 * Shows a SearchHot item's name in a LinearLayout row. setSearchHot stores the item, sets dirty
 * bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock. When either bit was set, it asks the item for its name using the
 * root view's Context and writes that CharSequence into nameText, or null when there is no item.
 */
package com.dorriza.app.databinding;

import android.view.View;

import com.dorriza.app.BR;

public class AppViewItemSearchHotBindingImpl extends AppViewItemSearchHotBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;

    public AppViewItemSearchHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two bound views: the root at index 0 and the name TextView at index 1, which goes to the
        // super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppViewItemSearchHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // nameText is already stored by the super constructor, so only its tag is reset here.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.item == variableId) {
            // Only BR.item is handled; another id returns false, and a value of the wrong type
            // makes the cast throw.
            setSearchHot((com.dorriza.app.model.SearchHot) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchHot(com.dorriza.app.model.SearchHot SearchHot) {
        this.searchHot = SearchHot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.dorriza.app.model.SearchHot searchHot = this.searchHot;
        // Held as a CharSequence because getName returns one rather than a String, and setText
        // takes it as is.
        java.lang.CharSequence searchHotNameSearchHotGetContext = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The Context comes from the root view at binding time, and getName is called only
                // when an item is present.
                if (searchHot != null) {
                    // read searchHot.getName(getRoot().getContext())
                    searchHotNameSearchHotGetContext = searchHot.getName(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, searchHotNameSearchHotGetContext);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchHot
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
