/*
 * Maps the settings layout's root and seven option views into an array and hands the options to
 * the abstract parent. Only the root is kept, in this class's own field. No expressions or
 * variables are bound, so the dirty flag only tracks one initial rebind, which executeBindings
 * clears.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.R;

public class AppFragmentSettingBindingImpl extends AppFragmentSettingBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 1 to 7, with slot 0 being the root. For example, R.id.logout fills
        // bindings[7], which is passed as the parent's logout argument.
        sViewsWithIds.put(R.id.feedback, 1);
        sViewsWithIds.put(R.id.commentApp, 2);
        sViewsWithIds.put(R.id.about, 3);
        sViewsWithIds.put(R.id.changePwd, 4);
        sViewsWithIds.put(R.id.cancellation, 5);
        sViewsWithIds.put(R.id.checkUpdate, 6);
        sViewsWithIds.put(R.id.logout, 7);
    }
    @NonNull
    public final ConstraintLayout root;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    public AppFragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AppFragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, since no view value depends on data.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        // The root is kept here rather than in the parent, cast from slot 0.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the single initial rebind. hasPendingBindings stays true until
                // executeBindings zeroes it.
                dirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so only the pending flag is cleared.
            dirtyFlags = 0;
        }
    }
}
