/*
 * Binds one server item to a layout holding an icon and a name label. setServerItem stores the
 * item, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. executeBindings
 * reads the item's name and icon string when either bit is set, then loads the icon through the
 * image adapter and sets the label text.
 */
package com.talberia.user.databinding;

import android.view.View;

public class ViewItemServerBindingImpl extends ViewItemServerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.TextView mboundView2;

    public ViewItemServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the icon at 1 and the name label at 2, all found by layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewItemServerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The icon's tag is cleared right after the parent stores it, as it was only used to find
        // the view.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // serverItem
        com.talberia.user.model.ServerItem serverItem = mServerItem;
        // serverItem != null
        boolean serverItemJavaLangObjectNull = false;
        // serverItem.name
        java.lang.String serverItemName = null;
        // serverItem.icon
        java.lang.String serverItemIcon = null;

        // A null item skips both getters, so the icon string and the name both stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                serverItemJavaLangObjectNull = (serverItem) != (null);
            if (serverItemJavaLangObjectNull) {

                serverItemName = serverItem.getName();
                serverItemIcon = serverItem.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the icon string changes between calls; the remaining arguments are fixed, and a
            // null item passes null as the source.
            com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt.loadImage(this.icon, serverItemIcon, null, null, false, 0, false, false);
            // A null name clears the label rather than keeping the previous server's name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, serverItemName);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, which falls inside the 0x3 mask, so the next pass rebinds both views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 27 selects the server item; any other id returns false.
        if (27 == variableId) {
            setServerItem((com.talberia.user.model.ServerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item before raising bit 0x1 and notifying id 27, then requests a rebind to apply
     * it.
     */
    public void setServerItem(com.talberia.user.model.ServerItem ServerItem) {
        this.mServerItem = ServerItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serverItem
        flag 1 (0x2L): null
    flag mapping end*/
}
