/*
 * Accepts an ObservableBoolean agreed value for a LinearLayout row whose agree ImageView and
 * protocol TextView are found by id. setVariable routes the BR.agreed id to setAgreed, which
 * stores the reference. onFieldChange sends local field 0 to onAgreedChanged, which sets bit 0x1
 * on a whole-object change. executeBindings writes nothing to the views and only clears
 * mDirtyFlags.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.dorriza.app.BR;
import com.dorriza.app.R;

public class AppViewProtocolBindingImpl extends AppViewProtocolBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Neither child view has a binding expression, so both are looked up by id into slots 1
        // and 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreeBut, 1);
        sViewsWithIds.put(R.id.protocol, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    // 0x1: agreed changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public AppViewProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppViewProtocolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here reserves one local observable field slot, which is the id 0 that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.agreed == variableId) {
            setAgreed((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAgreed(@Nullable ObservableBoolean Agreed) {
        this.agreed = Agreed;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAgreedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onAgreedChanged(ObservableBoolean Agreed, int fieldId) {
        // Only a change reported as BR._all marks the value dirty, and returning true tells the
        // base class a rebind is needed. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view reads agreed, so this pass only resets the pending flags that hasPendingBindings
        // checks.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
