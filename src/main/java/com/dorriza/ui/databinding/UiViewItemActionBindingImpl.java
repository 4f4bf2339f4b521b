/*
 * Binds one action row: the MoreAction's icon goes to the image view through loadImage, and its
 * name goes to the text view. setAction, also reached through setVariable with the BR item id,
 * stores the action, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings reads the name and icon when either bit is set and applies both together.
 */
package com.dorriza.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.model.MoreAction;

public class UiViewItemActionBindingImpl extends UiViewItemActionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView mboundView2;
    public long mDirtyFlags = -1L;

    public UiViewItemActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by binding tag since there is no id map: root row 0, icon 1,
        // label 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UiViewItemActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // The action is registered under BR.item, so callers and layouts must pass the MoreAction
        // as the item variable.
        if (BR.item == variableId) {
            setAction((MoreAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(MoreAction Action) {
        this.mAction = Action;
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
        com.dorriza.ui.model.MoreAction action = mAction;
        java.lang.String actionName = null;
        java.lang.String actionIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null action leaves both values null, so the label text is set to null and
                // loadImage receives a null icon.
                if (action != null) {
                    actionName = action.getName();
                    actionIcon = action.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.mboundView1, actionIcon, null, null, null, null, false, 0, 0, 0, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, actionName);
        }
    }

}
