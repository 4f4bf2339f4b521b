/*
 * Shows one BlockUser as an avatar and a name. setBlockUser stores the object and marks bit 0x1,
 * and executeBindings reads getAvatar and getName once and passes them to loadImage and the name
 * TextView. The object is not registered for change callbacks, so changes to its fields show only
 * after another setBlockUser or invalidateAll.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.user.BR;
import com.dorriza.user.R;

public class UserViewItemBlockUserBindingImpl extends UserViewItemBlockUserBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the remove view is looked up by id, into slot 3. Slots 1 and 2 hold the avatar and
        // the name, which carry binding expressions.
        sViewsWithIds.put(R.id.remove, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView nameView;

    public UserViewItemBlockUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in 0, the avatar in 1, the name in 2 and the remove view in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserViewItemBlockUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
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
        // The id checked is BR.item, so callers set the BlockUser through that id.
        if (BR.item == variableId) {
            setBlockUser((com.dorriza.user.model.BlockUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlockUser(com.dorriza.user.model.BlockUser BlockUser) {
        this.mBlockUser = BlockUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.item, the same id that setVariable accepts.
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
        java.lang.String blockUserGetName = null;
        java.lang.String blockUserGetAvatar = null;
        com.dorriza.user.model.BlockUser blockUser = mBlockUser;

        // Example: after setBlockUser(null) dirtyFlags is 0x1, so this block runs but both strings
        // stay null. The views are then given a null avatar and a null name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (blockUser != null) {
                    // read blockUser.avatar
                    blockUserGetAvatar = blockUser.getAvatar();
                    // read blockUser.name
                    blockUserGetName = blockUser.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the avatar string varies between calls. Every other loadImage argument is fixed
            // at null, false or zero.
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.avatarView, blockUserGetAvatar, null, null, null, null, false, 0, 0, 0, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, blockUserGetName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blockUser
        flag 1 (0x2L): null
    flag mapping end*/
}
