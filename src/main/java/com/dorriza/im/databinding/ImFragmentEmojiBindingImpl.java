/*
 * Binds one emoji page layout: a FrameLayout root and three id'd views, with no variables or
 * expressions. The short constructor maps the inflated tree by the id table, the long one casts
 * the slots into the base fields, and the dirty bit only marks whether the empty pass has run.
 */
package com.dorriza.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorriza.im.R;

/**
 * Binding for im_fragment_emoji: the root and its id'd views, no variables.
 */
public class ImFragmentEmojiBindingImpl extends ImFragmentEmojiBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emojiList, 1);
        sViewsWithIds.put(R.id.cancelLayout, 2);
        // The ids map to slots 1 to 3 in the order emojiList, cancelLayout, backgroundLayout, with
        // the root in slot 0. That is why mapBindings asks for 4 slots and the casts read indices
        // 1, 2 and 3.
        sViewsWithIds.put(R.id.backgroundLayout, 3);
    }
    public final FrameLayout mboundView0;

    public ImFragmentEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ImFragmentEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view, so looking up the binding from that view
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which is why the constructor passes 0 local fields, so
        // no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
