/*
 * Binds a RoleType item to a row made of one icon and two text views. A caller supplies the item
 * through setVariable with BR.item or directly through setType, and either path sets dirty bit 0x1
 * and requests a rebind. executeBindings later copies and clears the dirty bits under the lock,
 * reads name, description and icon from the item, and writes them to the views. The constructor
 * ends with invalidateAll, which sets bit 0x2, so the first pass fills every view.
 */
package com.dorriza.role.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt;
import com.dorriza.role.BR;
import com.dorriza.role.model.RoleType;

public class RoleViewItemTypeBindingImpl extends RoleViewItemTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    @NonNull
    public final ConstraintLayout rootLayout;

    public RoleViewItemTypeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the 4 tagged views into an array; the second
        // constructor casts them by position: 0 is the root, 1 the icon, 2 the name and 3 the
        // description.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public RoleViewItemTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the item is a plain object, so changes made inside it are
        // not tracked, and only another setType call refreshes the views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x2 alone is enough: executeBindings tests
                // mask 0x3, which covers both the item bit and the full-refresh bit.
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
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.item == variableId) {
            setType((RoleType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(@Nullable RoleType Type) {
        // The field is written before the dirty bit is set, so a pass that picks up the bit also
        // reads the new item.
        this.mItem = Type;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every id falls through to false and no rebind is
        // requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter running during the pass sets
        // fresh bits for the next pass, and those bits are not wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String iconNameType = null;
        String nameTypeName = null;
        String descTypeDesc = null;
        RoleType type = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null, so both texts are cleared and
                // loadImage receives a null source.
                if (type != null) {
                    nameTypeName = type.getName();
                    descTypeDesc = type.getDesc();
                    iconNameType = type.getIcon();
                }
        }
        // Example: after setType alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the icon
        // and both texts are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageEngineAdapterKt.loadImage(this.iconView, iconNameType, null, null, false, 0, false, false);
            TextViewBindingAdapter.setText(this.nameText, nameTypeName);
            TextViewBindingAdapter.setText(this.descriptionText, descTypeDesc);
        }
    }
    /**
     * Starts with every bit set, so a pass that runs before any setter still updates everything.
     * Bit 0 is the item and bit 1 is the full refresh.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): variable _all
    flag mapping end*/
}
