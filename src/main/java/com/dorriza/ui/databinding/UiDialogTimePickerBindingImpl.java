/*
 * Binds a layout with no variables and a ConstraintLayout root. mapBindings fills four slots:
 * slots 1 to 3 go to the base class as uiCancel, uiConfirm and timePicker, and slot 0 stays in
 * mboundView0. After construction the binding stays dirty with 0x1 until executeBindings clears
 * it, and that pass changes no view.
 */
package com.dorriza.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.TimePicker;
import com.dorriza.ui.R;

public class UiDialogTimePickerBindingImpl extends UiDialogTimePickerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ui_cancel, ui_confirm and ui_time_picker take slots 1, 2 and 3; the constructor's casts rely
     * on this order.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ui_cancel, 1);
        sViewsWithIds.put(R.id.ui_confirm, 2);
        sViewsWithIds.put(R.id.ui_time_picker, 3);
    }
    public final ConstraintLayout mboundView0;

    public UiDialogTimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UiDialogTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TimePicker) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag that mapBindings read, before setRootTag records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    /**
     * The initial all-ones value is overwritten with 0x1 by invalidateAll in the constructor.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
