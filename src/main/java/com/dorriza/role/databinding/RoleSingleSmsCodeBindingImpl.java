/*
 * Binds one ObservableField<String> SMS code to the codeInput EditText in both directions and
 * spreads that input across per-digit EditTexts. setSmsCode registers the field at local id 0 and
 * sets flag 0x1, and a set on the field returns through onChangeSmsCode with the same flag. Flag
 * 0x2 marks the first full pass. executeBindings copies the field's value into codeInput. On a
 * full pass it also limits the input to four characters, passes it with the first four digit
 * inputs to DataBindingAdapterKt.bindSplitTextInput, and installs the watcher that writes edits
 * back.
 */
package com.dorriza.role.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.role.BR;
import com.dorriza.role.DataBindingAdapterKt;
import com.dorriza.role.R;

public class RoleSingleSmsCodeBindingImpl extends RoleSingleSmsCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 7 hold the six digit views. Slot 0 is the root and slot 1 is codeInput, and
        // the constructor clears the tags of both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first, 2);
        sViewsWithIds.put(R.id.second, 3);
        sViewsWithIds.put(R.id.third, 4);
        sViewsWithIds.put(R.id.four, 5);
        sViewsWithIds.put(R.id.five, 6);
        sViewsWithIds.put(R.id.six, 7);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public androidx.databinding.InverseBindingListener smsCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in codeInput once a full pass installs it. It copies the text
        // into mSmsCode, or drops the edit when no field is set. The set schedules a rebind that
        // writes the same text back, and the adapter's setText skips unchanged text, so this does
        // not loop.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // smsCode != null
            boolean smsCodeJavaLangObjectNull = false;
            // smsCode
            androidx.databinding.ObservableField<java.lang.String> smsCode = mSmsCode;



            smsCodeJavaLangObjectNull = (smsCode) != (null);
            if (smsCodeJavaLangObjectNull) {




                smsCode.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // State variables
    public long mDirtyFlags = -1L;

    public RoleSingleSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills eight slots: the root, codeInput and the six digit views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RoleSingleSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the smsCode field at registration id 0. Slots 6 and 7
        // reach the base as the fifth and sixth inputs.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[2]

                , (android.widget.EditText) bindings[6]

                , (android.widget.EditText) bindings[5]

                , (android.widget.EditText) bindings[1]

                , (android.widget.EditText) bindings[3]

                , (android.widget.EditText) bindings[7]

                , (android.widget.EditText) bindings[4]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside both masks that test it (0x3 and 0x2). A full pass therefore reads
            // the value, sets up the split input and installs the watcher.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.smsCode is accepted; any other id returns false.
        if (BR.smsCode == variableId) {
            setSmsCode((ObservableField<java.lang.String>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSmsCode(ObservableField<java.lang.String> SmsCode) {
        // Registering first makes updateRegistration release any previous field, so only the
        // current one calls onFieldChange. A null argument just clears the registration.
        updateRegistration(0, SmsCode);
        this.mSmsCode = SmsCode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.smsCode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSmsCode((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSmsCode(ObservableField<java.lang.String> SmsCode, int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, marks flag 0x1 and asks for a
        // rebind. Other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change during this pass sets new bits
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smsCodeGet = null;
        ObservableField<java.lang.String> smsCode = mSmsCode;

        // Worked case: a set on the field leaves flags 0x1. 0x1 & 0x3 refreshes the text, while
        // 0x1 & 0x2 = 0 skips the one-time setup.
        if ((dirtyFlags & 0x3L) != 0) {



                // read smsCode.get()
                if (smsCode != null) {
                    smsCodeGet = smsCode.get();
                }


        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on full passes. The four-character limit matches the four digit inputs
            // passed next, with null for the last two slots.
            TextViewBindingAdapter.setMaxLength(this.codeInput, 4);
            DataBindingAdapterKt.bindSplitTextInput(this.codeInput, firstCodeInput, secondCodeInput, thirdCodeInput, fourthCodeInput, null, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, smsCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no field set, smsCodeGet stays null and codeInput is given null text.
            TextViewBindingAdapter.setText(this.codeInput, smsCodeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): smsCode
        flag 1 (0x2L): null
    flag mapping end*/
}
