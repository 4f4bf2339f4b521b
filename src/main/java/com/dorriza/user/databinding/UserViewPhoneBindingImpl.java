/*
 * Binds a phone-number layout (an EditText, a clear icon and a text view) to two
 * ObservableField<String> variables and a Boolean. Each setter or observed field change ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings() then takes the bits and updates only
 * the views whose mask overlaps them: 0x1 comes from the country-code field, 0x2 from the phone
 * field, 0x4 from showClear and 0x8 from invalidateAll(). Text typed into the EditText flows back
 * through phoneListener into the phone field, so data moves both ways.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.user.BR;

public class UserViewPhoneBindingImpl extends UserViewPhoneBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // writes the typed text back into mPhone
    public androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // phoneField != null
            boolean phoneFieldJavaLangObjectNull = false;
            // phoneField
            androidx.databinding.ObservableField<java.lang.String> phoneField = mPhone;

            phoneFieldJavaLangObjectNull = (phoneField) != (null);
            // When mPhone is null the typed text is dropped, and nothing else stores it.
            if (phoneFieldJavaLangObjectNull) {
                phoneField.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with just the 0x8
     * bit.
     */
    public long mDirtyFlags = -1L;

    public UserViewPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills a four-slot array: 0 is the root ConstraintLayout, 1 a TextView, 2
        // an EditText and 3 an ImageView, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserViewPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange().
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings() has already located the views, so their tags are cleared; setRootTag()
        // then stores this binding on the root view.
        this.phoneInput.setTag(null);
        this.clearIcon.setTag(null);
        this.errorText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This must run last, once every view field is assigned, because it sets the full-bind bit
        // and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits. 0x8 is part of every mask in executeBindings(), so
                // each view is bound on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the 0x8 from invalidateAll(), counts as pending until
            // executeBindings() zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateRegistration(): 0 is the field passed to setCountryCode()
        // and 1 the field passed to setPhone(). An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onPhoneFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onErrorFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onPhoneFieldChanged(androidx.databinding.ObservableField<java.lang.String> PhoneField, int fieldId) {
        // Only whole-object notifications (BR._all) set the bit and return true; any other fieldId
        // leaves mDirtyFlags as it was.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorFieldChanged(androidx.databinding.ObservableField<java.lang.String> ErrorField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so the caller learns the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.countryCode == variableId) {
            setCountryCode((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.phone == variableId) {
            setPhone((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.showClear == variableId) {
            setShowClear((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountryCode(androidx.databinding.ObservableField<java.lang.String> CountryCode) {
        // Slot 0 is re-registered to the new field, so later changes to it land in case 0 of onFieldChange().
        updateRegistration(0, CountryCode);
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countryCode);
        super.requestRebind();
    }
    @Override
    public void setPhone(androidx.databinding.ObservableField<java.lang.String> Phone) {
        // Slot 1 now tracks the new phone field. A change to it reaches case 1 of onFieldChange(),
        // which sets 0x2, the same bit this setter sets.
        updateRegistration(1, Phone);
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }
    @Override
    public void setShowClear(java.lang.Boolean ShowClear) {
        // showClear is a plain Boolean with no registration, so only this setter can mark bit 0x4.
        this.mShowClear = ShowClear;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showClear);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // CountryCodeField
        androidx.databinding.ObservableField<java.lang.String> CountryCodeField = mCountryCode;
        // PhoneField
        androidx.databinding.ObservableField<java.lang.String> PhoneField = mPhone;
        // ShowClear
        java.lang.Boolean ShowClear = mShowClear;
        // CountryCode
        java.lang.String CountryCode = (dirtyFlags & 0x9L) != 0 && CountryCodeField != null ? CountryCodeField.get() : null;
        // PhoneField value
        java.lang.String PhoneFieldA = null;
        // Phone.isEmpty
        boolean PhoneIsEmpty = false;

        // This runs when the phone field or a full invalidation is dirty (0x2 | 0x8 = 0xa). With
        // mPhone null, PhoneFieldA stays null and TextUtils.isEmpty(null) is true, so setGone
        // below receives true.
        if ((dirtyFlags & 0xaL) != 0) {
            if (PhoneField != null) {
                PhoneFieldA = PhoneField.get();
            }
            PhoneIsEmpty = android.text.TextUtils.isEmpty(PhoneFieldA);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, PhoneFieldA);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.clearIcon, PhoneIsEmpty);
        }
        // The inverse-binding watcher and bindClearButton() are set up only when 0x8 is present,
        // that is after invalidateAll(); ordinary variable changes leave them as they are.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneListener);
            com.dorriza.user.DataBindingAdapterKt.bindClearButton(this.clearIcon, this.phoneInput);
        }
        // 0xc = 0x4 | 0x8. For example, after only setShowClear(true), dirtyFlags is 0x4, which
        // fails the 0x9, 0xa and 0x8 tests, so this is the only view update in that pass.
        if ((dirtyFlags & 0xcL) != 0) {
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.errorText, ShowClear);
        }
        // 0x9 = 0x1 | 0x8. The country-code string is read only under this same mask and is
        // written into the error text view.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, CountryCode);
        }
    }
}
