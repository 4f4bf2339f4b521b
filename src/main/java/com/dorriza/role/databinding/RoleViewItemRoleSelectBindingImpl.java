/*
 * Shows a SysUser's role name in a selectable row. setItem stores the user, sets dirty bit 0x1 and
 * requests a rebind. executeBindings copies and clears the bits under the object's lock, reads the
 * role name and writes it to the text view. The next arrow and the divider line are mapped by id
 * only and are never written here.
 */
package com.dorriza.role.databinding;

import android.view.View;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleViewItemRoleSelectBindingImpl extends RoleViewItemRoleSelectBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The next arrow sits at slot 2 and the line at slot 3; both are found by id only.
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.line, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoleViewItemRoleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the role-name text, the next arrow and the line.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RoleViewItemRoleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is line, text, arrow, so slot 3 comes before slots 1 and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roleNameText.setTag(null);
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
            setItem((com.dorriza.role.model.SysUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Item clears the role name on the next pass.
     */
    public void setItem(com.dorriza.role.model.SysUser Item) {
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
        com.dorriza.role.model.SysUser item = mItem;
        java.lang.String itemRoleName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without an item, itemRoleName stays null and the text view is given null.
                if (item != null) {
                    // read item.roleName
                    itemRoleName = item.getRoleName();
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // Runs on item change or full invalidation (bits 0x1 or 0x2).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameText, itemRoleName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
