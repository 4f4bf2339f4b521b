/*
 * Connects an ObservableField<String> code two ways to the codeInput EditText of the SMS code
 * layout. setCode registers the field for change callbacks and marks bit 0x1, and onChangeCode
 * turns a later change notification from the field into the same bit. executeBindings copies the
 * field's value into codeInput. On the first or a full rebind (bit 0x2) it also sets the length
 * limit, links the digit boxes and installs a text watcher whose inverse listener writes typed
 * text back into the field.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.user.BR;
import com.dorriza.user.R;

public class UserSingleSmsCodeBindingImpl extends UserSingleSmsCodeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the six digit boxes are found by id, in slots 2 to 7. Slot 0 is the root, and slot
        // 1 is codeInput, which carries a binding expression and is found through its binding tag
        // instead.
        sViewsWithIds.put(R.id.first, 2);
        sViewsWithIds.put(R.id.second, 3);
        sViewsWithIds.put(R.id.third, 4);
        sViewsWithIds.put(R.id.four, 5);
        sViewsWithIds.put(R.id.five, 6);
        sViewsWithIds.put(R.id.six, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener codeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back into code
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // Reads mCode into a local once, so the null check and the set act on the same field.
            // When no field is bound, the typed text is dropped.
            androidx.databinding.ObservableField<java.lang.String> code = mCode;
            if (code != null) {
                code.set(callbackArg_0);
            }
        }
    };

    public UserSingleSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserSingleSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the parent to track one observable field, the slot-0 registration used by
        // setCode. The views follow the parent's parameter order, so slot 2 is firstInput, 3
        // secondInput, 4 thirdInput, 5 fourthInput, 6 fifthInput, 7 sixthInput and 1 codeInput.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After lookup the binding tags are cleared from the root and codeInput, so those views no
        // longer carry the lookup marker.
        this.codeInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit. It triggers the one-time setup, and through the
                // 0x3L mask it also refreshes the text. The field starts with all bits set, so a
                // bind is already pending before this line narrows it.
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
        if (BR.code == variableId) {
            setCode((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCode(androidx.databinding.ObservableField<java.lang.String> Code) {
        // Registers Code under local field 0 so its change notifications reach onFieldChange,
        // replacing the registration of any previously bound field.
        updateRegistration(0, Code);
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.code);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCode(androidx.databinding.ObservableField<java.lang.String> Code, int fieldId) {
        // Only a BR._all notification marks the text dirty. Any other field id returns false, so
        // nothing is scheduled.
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
            // The flags are copied and cleared under the lock, so a setter running during the bind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String codeGet = null;
        androidx.databinding.ObservableField<java.lang.String> code = mCode;

        // Example: after setCode alone dirtyFlags is 0x1. That passes this 0x3 mask but skips the
        // 0x2 setup block below, so only the text is reassigned.
        if ((dirtyFlags & 0x3L) != 0) {
                if (code != null) {
                    codeGet = code.get();
                }
        }
        // one-time setup of the code input on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // The hidden input takes at most 4 characters, and only the first four digit boxes are
            // passed to linkCodeInputs.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.codeInput, 4);
            com.dorriza.user.DataBindingAdapterKt.linkCodeInputs(this.codeInput, this.firstInput, this.secondInput, this.thirdInput, this.fourthInput, null, null);
            // Installs only the inverse listener and passes null for the before, on and after
            // callbacks, so each text change in codeInput updates mCode.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            codeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // codeGet stays null when no field is bound, so the input is then given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, codeGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): code
        flag 1 (0x2L): null
    flag mapping end*/
}
