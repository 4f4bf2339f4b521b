/*
 * Binds a function item, a LinearLayout root with an icon ImageView and a name TextView, to one
 * FunModule. setFunModule, or setVariable with BR.primaryBindingId, stores the module, sets dirty
 * bit 0x1 and requests a rebind. executeBindings copies and clears the bits under the lock, reads
 * icon and name from the module when either bit is set, then loads the icon path into iconView
 * through ImageAdapterKt.loadImage and sets the name text.
 */
package com.dorriza.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.im.BR;
import com.dorriza.im.model.FunModule;

public class ImViewItemFunBindingImpl extends ImViewItemFunBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView nameView;

    public ImViewItemFunBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the icon and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ImViewItemFunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
            setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the full-refresh bit, so the next pass
                // rewrites both views whether or not a module was set.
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
        // Any other id leaves the binding untouched and returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (BR.primaryBindingId == variableId) {
                setFunModule((FunModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFunModule(FunModule FunModule) {
        this.mFunModule = FunModule;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryBindingId);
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
        String funModuleIcon = null;
        String funModuleName = null;
        // The field is read once into a local, so the whole pass uses one module even if
        // setFunModule runs meanwhile.
        FunModule funModule = mFunModule;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null module, icon and name stay null: loadImage then gets a null path and
                // the name view gets null text.
                if (funModule != null) {
                    // read funModule.icon
                    funModuleIcon = funModule.icon;
                    // read funModule.name
                    funModuleName = funModule.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the icon path varies; every other loadImage argument is fixed as null, false or
            // 0.
            ImageAdapterKt.loadImage(this.iconView, funModuleIcon, null, null, null, null, false, 0, 0, 0, null, null, false);
            TextViewBindingAdapter.setText(this.nameView, funModuleName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): funModule
        flag 1 (0x2L): null
    flag mapping end*/
}
