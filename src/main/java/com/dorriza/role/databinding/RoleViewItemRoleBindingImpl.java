/*
 * Binds a RoleItem to a row: a background drawable, the avatar image, the name, a selection
 * indicator and an unread-count label. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings copies and clears the bits under the object's lock, reads six values
 * from the item once and writes them to the views. The avatar card and end barrier are mapped by
 * id only.
 */
package com.dorriza.role.databinding;

import android.view.View;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleViewItemRoleBindingImpl extends RoleViewItemRoleBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 and 6 hold the avatar card and the end barrier, which carry no binding
        // expressions.
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.endBarrier, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ImageView mboundView1;

    public RoleViewItemRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 4 are bound views and 5 to 6 are id-only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public RoleViewItemRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field named avatarView is slot 4 and has its visibility driven by isSelect. The
        // avatar image string goes to mboundView1 in slot 1, and the card with the avatar id is
        // slot 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        this.unreadCountText.setTag(null);
        setRootTag(root);
        // The first pass runs even without an item and clears every view.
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
            setItem((com.dorriza.role.model.RoleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Item makes the next pass write null text and images and false visibility flags.
     */
    public void setItem(com.dorriza.role.model.RoleItem Item) {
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
            // Zeroing the flags under the lock lets setItem calls made during the pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        com.dorriza.role.model.RoleItem item = mItem;
        android.graphics.drawable.Drawable itemBg = null;
        java.lang.String itemUnReadCountStr = null;
        java.lang.String itemAvatar = null;
        java.lang.String itemName = null;
        boolean itemIsSelect = false;
        boolean itemGoneCount = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both flags stay false and every string and the background stay
                // null.
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                    // read item.unReadCountStr
                    itemUnReadCountStr = item.getUnReadCountStr();
                    // read item.isSelect
                    itemIsSelect = item.isSelect();
                    // read item.name
                    itemName = item.getName();
                    // read item.goneCount
                    itemGoneCount = item.goneCount();
                    // read item.getBg(context)
                    itemBg = item.getBg(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // The background drawable is set on the root ConstraintLayout.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, itemBg);
            com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt.setImage(this.mboundView1, itemAvatar, null, null, false, 0, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            // The indicator is shown only when the item is selected; a null item leaves it hidden.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.avatarView, itemIsSelect);
            // Visibility is set before the text. The count text is written even when goneCount
            // hides the label.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.unreadCountText, itemGoneCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadCountText, itemUnReadCountStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
