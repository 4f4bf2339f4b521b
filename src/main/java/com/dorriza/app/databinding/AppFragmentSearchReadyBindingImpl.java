/*
 * Maps the search-ready layout's views into the abstract parent and otherwise binds nothing. A
 * static table assigns view ids to array slots 1 to 5, and the constructor casts those slots into
 * the parent's fields. The dirty-flag methods only record and clear one pending rebind, because no
 * expression reads the model.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorriza.app.BR;
import com.dorriza.app.R;
import com.dorriza.app.ui.search.SearchModel;
import com.dorriza.ui.widget.LabelLayout;

public class AppFragmentSearchReadyBindingImpl extends AppFragmentSearchReadyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its index in the array built by mapBindings, with index 0 reserved
        // for the root. For example, R.id.app_list lands in bindings[5], which becomes appList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_history_title, 1);
        sViewsWithIds.put(R.id.app_history_clean, 2);
        sViewsWithIds.put(R.id.app_histories, 3);
        sViewsWithIds.put(R.id.app_hot_title, 4);
        sViewsWithIds.put(R.id.app_list, 5);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    public AppFragmentSearchReadyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root at index 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AppFragmentSearchReadyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields because no layout expression watches anything.
        super(bindingComponent, root, 0
            , (LabelLayout) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root view's tag after mapBindings has read it, then attaches this binding to
        // the root with setRootTag.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses. Any non-zero value makes
                // hasPendingBindings return true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.model. Any other id returns false, telling the caller the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds no expressions to the model, so nothing is stored.
    @Override
    public void setModel(@Nullable SearchModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings just clears the pending flag.
            dirtyFlags = 0;
        }
    }
}
