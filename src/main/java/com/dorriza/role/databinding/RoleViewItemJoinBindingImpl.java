/*
 * Binds a JoinRoleItem to a card row: the role logo, a background drawable, the user's avatar, the
 * nickname and the role name. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits under the object's lock, reads the five values once
 * and writes them to their views. The cover card is mapped by id only and is not written here.
 */
package com.dorriza.role.databinding;

import android.view.View;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleViewItemJoinBindingImpl extends RoleViewItemJoinBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The cover card has no binding expression, so it sits at slot 6 by id.
        sViewsWithIds.put(R.id.cover, 6);
    }
    // views
    public final android.widget.FrameLayout mboundView0;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    public final android.widget.ImageView mboundView4;

    public RoleViewItemJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 5 are bound views and 6 is the cover card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RoleViewItemJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed up: 6 is the cover, 2 the logo, 5 the nickname and 3 the role name.
        // Slots 0, 1 and 4 stay in this class.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.logoView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.nicknameText.setTag(null);
        this.roleNameText.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty, so the first pass clears or fills all five views.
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
            setItem((com.dorriza.role.model.JoinRoleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Item leads to null images, a null background and null text on the next pass.
     */
    public void setItem(com.dorriza.role.model.JoinRoleItem Item) {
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
            // Copying and zeroing under the lock keeps a concurrent setItem from being lost.
            mDirtyFlags = 0;
        }
        com.dorriza.role.model.JoinRoleItem item = mItem;
        java.lang.String itemAvatar = null;
        java.lang.String itemRoleLogo = null;
        java.lang.String itemRoleName = null;
        java.lang.String itemNickname = null;
        android.graphics.drawable.Drawable itemBg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // All five values stay null when no item is set.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.roleLogo
                    itemRoleLogo = item.getRoleLogo();
                    // read item.roleName
                    itemRoleName = item.getRoleName();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.getBg(context)
                    itemBg = item.getBg(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // The logo and the avatar use the same image helper, with identical fixed options.
            com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt.setImage(this.logoView, itemRoleLogo, null, null, false, 0, false, false);
            // The background drawable goes on the inner ConstraintLayout, slot 1, not on the root
            // FrameLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, itemBg);
            com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt.setImage(this.mboundView4, itemAvatar, null, null, false, 0, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, itemNickname);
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
