/*
 * Shows an FAQItem's content as a help group header in the text view at slot 1, under a
 * LinearLayout root. setItem, or setVariable with BR.item, stores the item and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings swaps the flags for zero under the lock, so any
 * change made during a pass is kept. If either bit was set, it reads getContent() from a non-null
 * item and writes it into mboundView1.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.R;
import com.dorriza.app.model.FAQItem;
import com.dorriza.ui.widget.DynamicLinearLayout;

public class AppViewItemHelpGroupBindingImpl extends AppViewItemHelpGroupBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the child layout, slot 2, is mapped by id. It is handed to the base constructor and
        // is not bound here.
        sViewsWithIds.put(R.id.childLayout, 2);
    }
    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public AppViewItemHelpGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root, the header text and the child layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppViewItemHelpGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DynamicLinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The cleared tags on the root and the header mean these views are now reached only
        // through the fields.
        this.mboundView1.setTag(null);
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
        // Only BR.item is accepted. Any other id returns false, and nothing is stored.
        if (BR.item == variableId) {
            setItem((FAQItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The assignment happens before the bit is set, so a pass triggered by this bit always sees
     * the new item.
     */
    public void setItem(FAQItem Item) {
        this.mItem = Item;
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
        FAQItem item = mItem;
        String itemContent = null;

        // Example: an item whose getContent() returns a header text has that text set on
        // mboundView1 on the next pass. A null item leaves itemContent null, and null is set.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemContent);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
