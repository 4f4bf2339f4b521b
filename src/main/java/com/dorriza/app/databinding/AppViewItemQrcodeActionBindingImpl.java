/*
 * Shows an Action as a LinearLayout row with an icon and a name. setAction stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock. If either bit was set, it reads the icon string and the name and
 * hands them to the image loader and the name TextView. A null action gives null for both.
 */
package com.dorriza.app.databinding;

import android.view.View;

import com.dorriza.app.BR;

public class AppViewItemQrcodeActionBindingImpl extends AppViewItemQrcodeActionBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView nameText;

    public AppViewItemQrcodeActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bound views, read back below as index 0 for the root LinearLayout, 1 for the icon
        // and 2 for the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppViewItemQrcodeActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets only the invalidateAll bit, which the 0x3 mask in executeBindings still catches, so
        // the first pass fills both views.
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
            // A null value passes the cast and clears the action, so the next pass writes null
            // icon and name.
            setAction((com.dorriza.app.model.Action) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(com.dorriza.app.model.Action Action) {
        this.action = Action;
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
        final com.dorriza.app.model.Action action = this.action;
        java.lang.String actionIcon = null;
        java.lang.String actionName = null;

        // Either the model bit or the invalidateAll bit triggers a reread; both getters are called
        // only when an action is present.
        if ((dirtyFlags & 0x3L) != 0) {



                if (action != null) {
                    // read action.icon
                    actionIcon = action.getIcon();
                    // read action.name
                    actionName = action.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string goes to the image loader with every other option null or false, and
            // what a null string does is left to that adapter.
            com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt.loadImage(this.iconView, actionIcon, null, null, false, 0, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, actionName);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
