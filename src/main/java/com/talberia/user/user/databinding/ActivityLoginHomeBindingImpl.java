/*
 * Binds the login home layout. mapBindings fills seven slots: slot 0 is the root and slots 1 to 6
 * are the views listed in viewIdMap. The constructor hands them to the parent in its parameter
 * order. The only variable, model, is accepted but not kept, so executeBindings does no view work
 * and only clears mDirtyFlags. invalidateAll sets bit 0x2 and requests a rebind.
 */
package com.talberia.user.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.user.ui.fragment.login.LoginImplModel;
import com.talberia.user.user.BR;
import com.talberia.user.user.R;

public class ActivityLoginHomeBindingImpl extends ActivityLoginHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Keys are view ids and values are slot numbers in the bindings array. The constructor's
        // casts must match these numbers; for example, slot 6 is cast to TextView for
        // userProtocol.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background, 1);
        viewIdMap.put(R.id.wechatLogin, 2);
        viewIdMap.put(R.id.phoneLogin, 3);
        viewIdMap.put(R.id.protocolGroup, 4);
        viewIdMap.put(R.id.user_protocol_choose, 5);
        viewIdMap.put(R.id.user_protocol, 6);
    }

    public ActivityLoginHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    public ActivityLoginHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: background is slot 1,
        // rootLayout is slot 0, and wechatLogin, slot 2, comes last.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout.setTag(null);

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
        // Only BR.model is claimed. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.model == variableId) {
            setModel((LoginImplModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is discarded, so setting it marks nothing dirty and triggers no rebind.
     */
    public void setModel(@Nullable LoginImplModel Model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
