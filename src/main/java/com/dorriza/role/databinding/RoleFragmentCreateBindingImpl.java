/*
 * Keeps the create-role views in step with a CreateRoleModel through a bit mask of dirty flags.
 * Bits 0 to 3 mark a change in roleName, realName, extraField1 or extraField2, bit 0x10 a new
 * model and bit 0x20 a full invalidation. setModel, onFieldChange and invalidateAll set bits and
 * request a rebind; executeBindings then takes and clears the mask under the lock and rewrites
 * only the views whose bits are set. Two inverse listeners run the other way, copying typed text
 * from nameEdit and realNameEdit into the model's fields.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleFragmentCreateBindingImpl extends RoleFragmentCreateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id: category, size and submit land in slots 3, 4 and 5, while the
     * bound edits in slots 1 and 2 are found by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.category, 3);
        sViewsWithIds.put(R.id.size, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Fires on each text change in nameEdit once executeBindings installs it; if the model or its
     * roleName is null, the typed text is stored nowhere.
     */
    public InverseBindingListener nameEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.roleName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // Reads model once into a local, so a setModel on another thread cannot swap it
            // between the null check and the set.
            com.dorriza.role.ui.fragment.create.CreateRoleModel m = model;
            if (m != null && m.getRoleName() != null) {
                m.getRoleName().set(text);
            }
        }
    };
    public InverseBindingListener realNameEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.realName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(realNameEdit);
            com.dorriza.role.ui.fragment.create.CreateRoleModel m = model;
            if (m != null && m.getRealName() != null) {
                m.getRealName().set(text);
            }
        }
    };

    public RoleFragmentCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 the two edits, 3 to 5 the ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RoleFragmentCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per model field registered in executeBindings: 0 roleName, 1
        // realName, 2 extraField1, 3 extraField2.
        super(bindingComponent, root, 4
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.realNameEdit.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and replaces them with 0x20, so
        // the first pass binds all four texts and installs both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings (0x31, 0x32, 0x34, 0x38 and
                // 0x20), so a full invalidation rewrites all four views and reinstalls the
                // watchers.
                mDirtyFlags = 0x20L;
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
        // Any other variable id is rejected with false and leaves the model untouched.
        if (BR.model == variableId) {
            setModel((com.dorriza.role.ui.fragment.create.CreateRoleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorriza.role.ui.fragment.create.CreateRoleModel model) {
        this.model = model;
        synchronized(this) {
            // 0x10 is in each of the four field masks, so a new model, or null, makes the next
            // pass re-read and re-register all four fields; the watchers, tied only to 0x20, are
            // not reinstalled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the four registered slots with whole-object notices count. For example, a change in
        // extraField2 (slot 3) sets 1L << 3 = 0x8, which only the 0x38 block tests, so only size
        // is rewritten; returning true lets the caller request a rebind.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a flag set while views are being written
            // survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.role.ui.fragment.create.CreateRoleModel m = model;
        // 0x31 is roleName's own bit 0x1 plus the model bit 0x10 and the invalidation bit 0x20.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field0 = m != null ? m.getRoleName() : null;
            // Re-registering slot 0 swaps the observed field for the current model's roleName, or
            // unregisters it when null, so later set calls on that field reach onFieldChange.
            updateRegistration(0, field0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, field0 != null ? field0.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.ObservableField<java.lang.String> field1 = m != null ? m.getRealName() : null;
            updateRegistration(1, field1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realNameEdit, field1 != null ? field1.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The chosen industry's name (model.extraField1)
            androidx.databinding.ObservableField<java.lang.String> field2 = m != null ? m.getExtraField1() : null;
            updateRegistration(2, field2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, field2 != null ? field2.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The chosen staff size (model.extraField2)
            androidx.databinding.ObservableField<java.lang.String> field3 = m != null ? m.getExtraField2() : null;
            updateRegistration(3, field3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, field3 != null ? field3.get() : null);
        }
        // Only a full invalidation installs the watchers, which happens on the first pass and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.realNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, realNameEditListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
