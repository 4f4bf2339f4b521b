/*
 * Keeps the invite-code EditText and JoinCodeModel's code field in sync in both directions.
 * setJoinCodeModel and the field callback set bits and request a rebind. executeBindings reads and
 * registers the field and writes its text into the EditText, attaching the text watcher only on a
 * full invalidation. Typing runs inputListener, which writes the text back into the model's field
 * and starts the cycle again.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorriza.role.BR;
import com.dorriza.role.R;
import com.dorriza.role.ui.fragment.joincode.JoinCodeModel;

public class RoleFragmentJoinWithInviteCodeBindingImpl extends RoleFragmentJoinWithInviteCodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 5 are found by id. Slot 0 is the root and slot 1 is inviteCodeInput.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subTitle, 3);
        sViewsWithIds.put(R.id.scan, 4);
        sViewsWithIds.put(R.id.next, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener inputListener = new InverseBindingListener() {
        // Runs on each text change of inviteCodeInput through the attached watcher. If the model
        // or its code field is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of model.code
            //         is mJoinCodeModel.code.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inviteCodeInput);
            // localize variables for thread safety
            // mJoinCodeModel.code
            androidx.databinding.ObservableField<java.lang.String> modelCode = null;
            // mJoinCodeModel != null
            boolean hasJoinCodeModel = false;
            // mJoinCodeModel
            com.dorriza.role.ui.fragment.joincode.JoinCodeModel joinCodeModel = mJoinCodeModel;



            hasJoinCodeModel = (joinCodeModel) != (null);
            if (hasJoinCodeModel) {


                modelCode = joinCodeModel.getInviteCode();

                boolean hasModelCode = false;



                hasModelCode = (modelCode) != (null);
                if (hasModelCode) {




                    // Setting the field notifies with BR._all, which sets bit 0x1 and requests a
                    // rebind. The adapter's setText then leaves the EditText alone because its
                    // text already matches.
                    modelCode.set(((java.lang.String) (text)));
                }
            }
        }
    };

    public RoleFragmentJoinWithInviteCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public RoleFragmentJoinWithInviteCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 is the code field, registered as id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.inviteCodeInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone falls inside mask 0x7, so a full bind writes the text and also
                // attaches the watcher.
                mDirtyFlags = 0x4L;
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
        // The JoinCodeModel is accepted under the id BR.pwdModel; any other id returns false
        // without changing anything.
        if (BR.pwdModel == variableId) {
            setJoinCodeModel((com.dorriza.role.ui.fragment.joincode.JoinCodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJoinCodeModel(@Nullable JoinCodeModel JoinCodeModel) {
        this.mJoinCodeModel = JoinCodeModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind re-read the code field from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Observers are notified under the same id that setVariable uses.
        notifyPropertyChanged(BR.pwdModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJoinCodeModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeJoinCodeModelCode(androidx.databinding.ObservableField<java.lang.String> JoinCodeModelCode, int fieldId) {
        // Only BR._all, which ObservableField.set sends, sets bit 0x1.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes that arrive during the bind
            // schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String pwdModelCodeGet = null;
        com.dorriza.role.ui.fragment.joincode.JoinCodeModel pwdModel = mJoinCodeModel;
        androidx.databinding.ObservableField<java.lang.String> pwdModelCode = null;

        // Example: after a field change only 0x1 is set. 0x1 & 0x7 is nonzero, so the text is
        // re-read and re-set, while 0x1 & 0x4 is zero, so the watcher is not re-attached.
        if ((dirtyFlags & 0x7L) != 0) {



                if (pwdModel != null) {
                    // read pwdModel.code
                    pwdModelCode = pwdModel.getInviteCode();
                }
                // Registering null unregisters the field of any previous model.
                updateRegistration(0, pwdModelCode);


                if (pwdModelCode != null) {
                    // read pwdModel.code.get()
                    pwdModelCodeGet = pwdModelCode.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is null when the model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeInput, pwdModelCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached only on a full invalidation, replacing any watcher this
            // adapter attached before.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inviteCodeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pwdModel.code
        flag 1 (0x2L): pwdModel
        flag 2 (0x4L): null
    flag mapping end*/
}
