/*
 * Binds a layout that has a FrameLayout root and one TextView, found by the id content_submit, and
 * declares no data variables. Construction maps the two views, ties this binding to the root and
 * calls invalidateAll(). Each later bind only clears the dirty flag, so no view is ever updated
 * from data.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.R;

public class ContentViewTopicOtherBindingImpl extends ContentViewTopicOtherBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The static block puts content_submit in slot
     * 1, which the constructor passes to the superclass as a TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout root;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.content_submit, 1);
    }

    public ContentViewTopicOtherBindingImpl(DataBindingComponent component, View view) {
        // 2 is the size of the bindings array: slot 0 holds the root FrameLayout and slot 1 the
        // content_submit TextView.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * 通知Ui数据更新
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a bind only resets the flags, after which
            // hasPendingBindings() returns false.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public ContentViewTopicOtherBindingImpl(DataBindingComponent component,
                                            View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        // Starts with every bit set. invalidateAll() then replaces this with the single rebind bit.
        this.mDirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
