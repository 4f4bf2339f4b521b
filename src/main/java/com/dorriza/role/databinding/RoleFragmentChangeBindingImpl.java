/*
 * Keeps the three password edits and the ChangeModel's oldPassword, newPassword and
 * confirmPassword fields in step both ways. Model changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then re-registers each field and pushes its text into the edit. On a
 * full rebind it also installs text watchers whose listeners write typed text back into the model.
 * Each observed field change comes back through onFieldChange and refreshes only its own edit.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleFragmentChangeBindingImpl extends RoleFragmentChangeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the confirm text needs an id. The edits are found by their binding tags, which the
        // constructor clears after mapping.
        sViewsWithIds.put(R.id.role_confirm, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Runs on each text change once installed. It reads the edit's text and stores it in
     * model.oldPassword; if the model or that field is null, the text is dropped.
     */
    public InverseBindingListener oldEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.oldPassword
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldEdit);
            com.dorriza.role.ui.fragment.change.ChangeModel m = model;
            if (m != null && m.getOldPassword() != null) {
                m.getOldPassword().set(text);
            }
        }
    };
    /**
     * Same as the old-password listener, for newPassword.
     */
    public InverseBindingListener newEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.newPassword
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newEdit);
            com.dorriza.role.ui.fragment.change.ChangeModel m = model;
            if (m != null && m.getNewPassword() != null) {
                m.getNewPassword().set(text);
            }
        }
    };
    /**
     * Same again, for confirmPassword.
     */
    public InverseBindingListener confirmEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.confirmPassword
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmEdit);
            com.dorriza.role.ui.fragment.change.ChangeModel m = model;
            if (m != null && m.getConfirmPassword() != null) {
                m.getConfirmPassword().set(text);
            }
        }
    };

    public RoleFragmentChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three tagged edits and the confirm text mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RoleFragmentChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed password field, matching registration slots 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldEdit.setTag(null);
        this.newEdit.setTag(null);
        this.confirmEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone stands for a full rebind. Every section of executeBindings tests it,
                // and only that bit installs the text watchers. This call also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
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
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.dorriza.role.ui.fragment.change.ChangeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorriza.role.ui.fragment.change.ChangeModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 3 marks a new model. It refreshes all three edits but leaves the watchers as
            // they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 map to bits 0 to 2, and a whole-object change, as ObservableField.set
        // sends, marks that slot dirty. For example, typing in newEdit sets newPassword, slot 1
        // sets 0x2, and the next bind refreshes only newEdit.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes made during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.role.ui.fragment.change.ChangeModel m = model;
        // 0x19 covers a full rebind, a new model or an oldPassword change. After setModel alone
        // the flags are 0x8, which passes all three masks.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field0 = m != null ? m.getOldPassword() : null;
            // Moves the slot 0 listener to the current field; a null field only removes the old
            // listener.
            updateRegistration(0, field0);
            // With a null model or field the edit's text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldEdit, field0 != null ? field0.get() : null);
        }
        // 0x1a covers a full rebind, a new model or a newPassword change.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field1 = m != null ? m.getNewPassword() : null;
            updateRegistration(1, field1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newEdit, field1 != null ? field1.get() : null);
        }
        // 0x1c covers a full rebind, a new model or a confirmPassword change.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field2 = m != null ? m.getConfirmPassword() : null;
            updateRegistration(2, field2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmEdit, field2 != null ? field2.get() : null);
        }
        // Runs only on a full rebind, as after construction. The listeners read the current model
        // each time, so a new model needs no new watchers.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmEditListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
