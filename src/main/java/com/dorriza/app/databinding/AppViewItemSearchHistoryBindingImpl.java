/*
 * Shows one search-history keyword in a FrameLayout row with a single TextView. setHistory stores
 * the entry, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock and, when either bit was set, copies
 * the entry's keyword into keywordText. With no entry the text is set to null.
 */
package com.dorriza.app.databinding;

import android.view.View;

import com.dorriza.app.BR;

public class AppViewItemSearchHistoryBindingImpl extends AppViewItemSearchHistoryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView keywordText;

    public AppViewItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two bound views: the root FrameLayout at index 0 and the keyword TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppViewItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keywordText = (android.widget.TextView) bindings[1];
        this.keywordText.setTag(null);
        setRootTag(root);
        // Starting with bit 0x2 makes the first pass write the keyword even if setHistory is never
        // called.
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
            // Only BR.item is handled; for any other id nothing changes and false is returned.
            setHistory((com.dorriza.base.model.History) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistory(com.dorriza.base.model.History History) {
        this.history = History;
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
            // Reading and zeroing happen in one locked step, so hasPendingBindings turns false as
            // soon as this pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.dorriza.base.model.History history = this.history;
        java.lang.String historyKeyWord = null;

        // Either bit in mask 0x3 rereads the keyword; a null entry leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (history != null) {
                    // read history.keyWord
                    historyKeyWord = history.getKeyWord();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, historyKeyWord);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
