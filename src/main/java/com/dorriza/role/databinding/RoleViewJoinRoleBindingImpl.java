/*
 * Binds a linear layout that has no data variables of its own and that includes the add-other-role
 * layout. The static tables tell mapBindings that index 1 holds the included layout's binding,
 * that the join_role view goes to index 2, and that the root sits at 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to the included
 * binding, so the pair behaves as one unit.
 */
package com.dorriza.role.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleViewJoinRoleBindingImpl extends RoleViewJoinRoleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Three slots in total. setIncludes on slot 0, the root, records that its child at index 1
        // is inflated from role_view_add_other_role.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"role_view_add_other_role"}
            , new int[] {1}
            , new int[] {R.layout.role_view_add_other_role});
        viewIds = new SparseIntArray();
        // join_role has no binding expression, so it is located by id rather than by tag and
        // stored at index 2.
        viewIds.put(R.id.join_role, 2);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public RoleViewJoinRoleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    public RoleViewJoinRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the included binding itself, and onFieldChange case 0
        // handles it.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (RoleViewAddOtherRoleBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full invalidate refresh the included layout's
        // views too.
        addOtherRole.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, so a caller that flushes
        // this binding also flushes the child.
        if (addOtherRole.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included layout observes with the same lifecycle.
        this.addOtherRole.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddOtherRole((RoleViewAddOtherRoleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAddOtherRole(RoleViewAddOtherRoleBinding AddOtherRole, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1. Any other field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing here binds values, so the bits are only cleared. executeBindingsOn then runs
            // the child's pending bindings.
            dirtyFlags = 0;
        }
        executeBindingsOn(addOtherRole);
    }
    /**
     * Bit 0 tracks the included binding and bit 1 is the full refresh. All bits start set.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addOtherRole
        flag 1 (0x2L): variable _all
    flag mapping end*/
}
