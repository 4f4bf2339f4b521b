/*
 * Binds an SMS-code layout (an EditText for the code and a TextView used as the send button) to an
 * observable code string, two Booleans and another EditText. Setters and the one observed field OR
 * bits into mDirtyFlags (0x1 code text, 0x2 loading, 0x4 phone EditText, 0x8 sendEnabled, 0x10
 * full invalidation) and request a rebind. executeBindings() takes the bits and updates only views
 * whose mask overlaps them. codeListener writes typed text back into the code field.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.user.BR;
import com.dorriza.user.R;

public class UserViewSmsCodeBindingImpl extends UserViewSmsCodeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // writes the typed code back into mCodeText
    public androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This runs on each text change reported by the watcher set in executeBindings(); a
            // null mCodeText drops the typed text.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEditText);
            // codeText != null
            boolean codeTextJavaLangObjectNull = false;
            // codeText
            androidx.databinding.ObservableField<java.lang.String> codeText = mCodeText;

            codeTextJavaLangObjectNull = (codeText) != (null);
            if (codeTextJavaLangObjectNull) {
                codeText.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() narrows this to 0x10.
     */
    public long mDirtyFlags = -1L;

    public UserViewSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the root ConstraintLayout, 1 the code EditText and 2 the
        // send TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UserViewSmsCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observable slot: only the code-text field is registered, while the two
        // Booleans and the phone EditText are plain values.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.codeEditText.setTag(null);
        this.sendCodeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called after every view field is assigned, so the first pass can bind them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings(), so the next pass binds every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, including 0x10 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, registered by setCodeText(); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onCodeFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onCodeFieldChanged(androidx.databinding.ObservableField<java.lang.String> CodeField, int fieldId) {
        // Only BR._all notifications from the code field mark bit 0x1; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A Boolean id given a value of another type fails at the cast.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (BR.phoneEditText == variableId) {
            setPhoneEditText((android.widget.EditText) variable);
        }
        else if (BR.codeText == variableId) {
            setCodeText((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.sendEnabled == variableId) {
            setSendEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCodeText(androidx.databinding.ObservableField<java.lang.String> CodeText) {
        // Re-pointing slot 0 stops tracking the old field and tracks the new one, so later changes
        // reach onCodeFieldChanged().
        updateRegistration(0, CodeText);
        this.mCodeText = CodeText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.codeText);
        super.requestRebind();
    }
    public void setSendEnabled(java.lang.Boolean SendEnabled) {
        this.mSendEnabled = SendEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sendEnabled);
        super.requestRebind();
    }
    /**
     * Keeps a reference to a second EditText, which executeBindings() passes to bindVisibility()
     * along with the loading flag.
     */
    public void setPhoneEditText(android.widget.EditText PhoneEditText) {
        this.mPhoneEditText = PhoneEditText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.phoneEditText);
        super.requestRebind();
    }
    /**
     * The loading variable is stored in mIsLoading and marks bit 0x2.
     */
    public void setLoading(java.lang.Boolean Loading) {
        this.mIsLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes made during the pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCodeText value
        java.lang.String CodeTextMCodeTexta = null;
        // mCodeText
        androidx.databinding.ObservableField<java.lang.String> mCodeTextMCodeTexta = mCodeText;
        // mSendEnabled
        java.lang.Boolean mSendEnabled = this.mSendEnabled;
        // unboxed mSendEnabled
        boolean androidxDatabindingViewDataBindingSafeUnboxMSendEnabled = false;
        // background of the send button
        android.graphics.drawable.Drawable sendCodeButtonGetContextR_drawableUserMainRect4RDrawableUserTransparent = null;
        // text color of the send button
        int androidxDatabindingViewDataBindingSafeUnboxMSendEnabledRColorWhiteRColorColorPrimaryInc = 0;

        // 0x11 = 0x1 | 0x10. The code string is read only when its field changed or on a full
        // bind; a null field leaves it null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (mCodeTextMCodeTexta != null) {
                    CodeTextMCodeTexta = mCodeTextMCodeTexta.get();
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null mSendEnabled into false. For example, setSendEnabled(null)
            // gives false, so the button gets the user_transparent drawable and colorPrimaryInc,
            // while true gives user_main_rect_4 and white.
            androidxDatabindingViewDataBindingSafeUnboxMSendEnabled = androidx.databinding.ViewDataBinding.safeUnbox(mSendEnabled);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMSendEnabled) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // The drawable is resolved through AppCompatResources with the button's own
                // context.
                sendCodeButtonGetContextR_drawableUserMainRect4RDrawableUserTransparent = (androidxDatabindingViewDataBindingSafeUnboxMSendEnabled) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(sendCodeButton.getContext(), R.drawable.user_main_rect_4)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(sendCodeButton.getContext(), R.drawable.user_transparent));
                androidxDatabindingViewDataBindingSafeUnboxMSendEnabledRColorWhiteRColorColorPrimaryInc = (androidxDatabindingViewDataBindingSafeUnboxMSendEnabled) ? (androidx.databinding.ViewDataBinding.getColorFromResource(sendCodeButton, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(sendCodeButton, R.color.colorPrimaryInc));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEditText, CodeTextMCodeTexta);
        }
        // The watcher feeding codeListener is attached only when 0x10 is set, that is after
        // invalidateAll().
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeListener);
        }
        // 0x18 = 0x8 | 0x10. Background and text color change together, and only for sendEnabled
        // or a full bind.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sendCodeButton, sendCodeButtonGetContextR_drawableUserMainRect4RDrawableUserTransparent);
            this.sendCodeButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxMSendEnabledRColorWhiteRColorColorPrimaryInc);
        }
        // 0x16 = 0x2 | 0x4 | 0x10, so a change to either loading or the phone EditText reruns
        // bindVisibility(). mIsLoading is passed still boxed and may be null.
        if ((dirtyFlags & 0x16L) != 0) {
            com.dorriza.user.DataBindingAdapterKt.bindVisibility(this.sendCodeButton, mIsLoading, mPhoneEditText);
        }
    }
}
