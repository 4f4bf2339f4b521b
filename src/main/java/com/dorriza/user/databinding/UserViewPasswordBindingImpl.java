/*
 * Binds a password EditText two ways to an ObservableField<String> and drives an eye icon and a
 * hint from plain values. Each setter marks its own dirty bit (password 0x1, hint 0x2,
 * showPassword 0x4), and only the password field is registered for change callbacks.
 * executeBindings updates just the views whose bits are set. On the first or a full rebind (bit
 * 0x8) it also passes the eye icon and the input to bindPasswordToggle and installs the inverse
 * listener that writes typed text into the password field.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.user.BR;

public class UserViewPasswordBindingImpl extends UserViewPasswordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id. All three slots come from binding tags, so a null map is passed
        // to mapBindings.
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the typed text back into password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // A null password field drops the typed text.
            androidx.databinding.ObservableField<java.lang.String> password = mPassword;
            if (password != null) {
                password.set(callbackArg_0);
            }
        }
    };

    public UserViewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, passwordInput in 1 and eyeIcon in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserViewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eyeIcon.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is the full-rebind bit. It is part of every mask in executeBindings (0x9,
                // 0xa, 0xc), so a full rebind refreshes every view as well as running the one-time
                // setup.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. For a known id, a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.password == variableId) {
            setPassword((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.showPassword == variableId) {
            setShowPassword((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowPassword(Boolean ShowPassword) {
        // showPassword is a plain Boolean, so only another setShowPassword call or a full rebind
        // updates the icon.
        this.mShowPassword = ShowPassword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showPassword);
        super.requestRebind();
    }
    @Override
    public void setPassword(androidx.databinding.ObservableField<java.lang.String> Password) {
        // Registers under local field 0, which onFieldChange routes to onChangePassword.
        updateRegistration(0, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Override
    public void setHint(String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> Password, int fieldId) {
        // Any other field id returns false, so a notification about a single property does not
        // mark the text dirty.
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> password = mPassword;
        java.lang.String hint = mHint;
        java.lang.String passwordGet = null;
        java.lang.Boolean showPassword = mShowPassword;

        // 0x9 covers the password bit or the full rebind. The value is read only when the block
        // below will write it to the input.
        if ((dirtyFlags & 0x9L) != 0) {
                if (password != null) {
                    // read password.get()
                    passwordGet = password.get();
                }
        }
        // Example: setShowPassword(true) alone leaves 0x4, which passes 0xc and updates the icon
        // while the 0x9 and 0xa blocks are skipped. A null Boolean is passed to visibleIf as it
        // is.
        if ((dirtyFlags & 0xcL) != 0) {
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.visibleIf(this.eyeIcon, showPassword);
        }
        // one-time setup of the password input on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            com.dorriza.user.DataBindingAdapterKt.bindPasswordToggle(this.eyeIcon, passwordInput);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null,
            passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Runs for the hint bit or the full-rebind bit. A null mHint passes null to setHint.
            this.passwordInput.setHint(hint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // passwordGet is null when no password field is bound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): hint
        flag 2 (0x4L): showPassword
        flag 3 (0x8L): null
    flag mapping end*/
}
