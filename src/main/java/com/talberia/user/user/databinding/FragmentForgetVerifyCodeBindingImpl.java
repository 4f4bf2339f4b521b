/*
 * Binds a verification-code screen. An included SMS-code layout receives a SetPwdModel's code
 * observable, a TextView shows a string formatted from the model's country code and account, and
 * the send-code button's enabled state and background follow a ForgetModel's code-enabled flag.
 * Setters and observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock and refreshes only the views they cover, then runs the
 * included binding.
 */
package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talberia.user.user.BR;

public class FragmentForgetVerifyCodeBindingImpl extends FragmentForgetVerifyCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: container 0, countAndPhoneText 1, sendCodeButton 2, the included SMS-code
        // layout 3, and the view found by id at 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"user_single_sms_code"}, new int[] {3}, new int[] {com.dorriza.user.R.layout.user_single_sms_code});
        sViewsWithIds = new android.util.SparseIntArray();
        // The user_code_send view is located by its id rather than by a binding tag and lands at
        // index 4, which the constructor passes on as codeSendView.
        sViewsWithIds.put(com.talberia.user.user.R.id.user_code_send, 4);
    }
    public final LinearLayout container;
    public final com.dorriza.user.databinding.UserSingleSmsCodeBinding smsCodeLayout;
    public final TextView countAndPhoneText;

    public FragmentForgetVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentForgetVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 for the code-enabled flag, 1 for the code, 2 for the country
        // code and 3 for the account.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.smsCodeLayout = (com.dorriza.user.databinding.UserSingleSmsCodeBinding) bindings[3];
        // Making the SMS-code layout a contained binding lets this binding drive its rebinds.
        setContainedBinding(this.smsCodeLayout);
        this.countAndPhoneText = (android.widget.TextView) bindings[1];
        this.countAndPhoneText.setTag(null);
        this.sendCodeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone triggers every block in executeBindings; for example 0x40 & 0x61 =
                // 0x40.
                mDirtyFlags = 0x40L;
        }
        // The include keeps separate dirty flags and must be invalidated as well.
        smsCodeLayout.invalidateAll();
        super.requestRebind();
    }

    /**
     * Reports pending work if this binding or the SMS-code include has unprocessed changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (smsCodeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Slots match the updateRegistration calls: 0 flag, 1 code, 2 country code, 3 account.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the bit; other property ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField1(androidx.databinding.ObservableField<java.lang.String> Field1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> Field2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField3(androidx.databinding.ObservableField<java.lang.String> Field3, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        smsCodeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * ForgetModel is keyed by BR.forgetModel here. Unknown ids return false, and a mistyped value
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.setPwdModel == variableId) {
            setPwdModel((com.dorriza.user.ui.fragment.setPwd.SetPwdModel) variable);
        }
        else if (BR.forgetModel == variableId) {
            setForgetModel((com.talberia.user.user.ui.setPwd.ForgetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPwdModel(com.dorriza.user.ui.fragment.setPwd.SetPwdModel PwdModel) {
        this.setPwdModel = PwdModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read the code, country code and account.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.setPwdModel);
        super.requestRebind();
    }
    @Override
    public void setForgetModel(com.talberia.user.user.ui.setPwd.ForgetModel ForgetModel) {
        this.forgetModel = ForgetModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read the code-enabled flag.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.forgetModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes arriving during the pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.user.ui.fragment.setPwd.SetPwdModel pwdModel = this.setPwdModel;
        com.talberia.user.user.ui.setPwd.ForgetModel forgetModel = this.forgetModel;
        android.graphics.drawable.Drawable roundBackgroundWrapperSendCodeButtonViewGetContextGetDrawableCastLongSendCodeButtonEnabledBackgroundPointUnSelectPoint = null;
        java.lang.String resourcesGetStringCountAndPhoneCountPhone = null;
        java.lang.String field3Get2 = null;
        androidx.databinding.ObservableField<java.lang.String> field3Get = null;
        java.lang.String field2Get2 = null;
        androidx.databinding.ObservableField<java.lang.String> field1 = null;
        androidx.databinding.ObservableField<java.lang.String> field2Get = null;
        androidx.databinding.ObservableBoolean flag = null;
        boolean flagGet = false;
        java.lang.String field1Get2 = null;

        if ((dirtyFlags & 0x5eL) != 0) {
            // 0x52 = code 0x2, model 0x10 and constant 0x40.
            if ((dirtyFlags & 0x52L) != 0) {
                if (pwdModel != null) {
                    field1 = pwdModel.getCode();
                }
                updateRegistration(1, field1);
                if (field1 != null) {
                    field1Get2 = field1.get();
                }
            }
            // 0x5c = country code 0x4, account 0x8, model 0x10 and constant 0x40. Both values are
            // re-read together because the text needs both, so a change to either one rebuilds the
            // whole string.
            if ((dirtyFlags & 0x5cL) != 0) {
                if (pwdModel != null) {
                    field2Get = pwdModel.getCountryCode();
                    field3Get = pwdModel.getAccount();
                }
                updateRegistration(2, field2Get);
                updateRegistration(3, field3Get);
                // A null model or observable yields a null format argument instead of skipping the
                // text update.
                field2Get2 = field2Get != null ? field2Get.get() : null;
                field3Get2 = field3Get != null ? field3Get.get() : null;
                // The country code is passed as the first format argument and the account as the
                // second.
                resourcesGetStringCountAndPhoneCountPhone = countAndPhoneText.getResources().getString(com.talberia.user.user.R.string.count_and_phone, field2Get2, field3Get2);
            }
        }
        // 0x61 = flag 0x1, ForgetModel 0x20 and constant 0x40.
        if ((dirtyFlags & 0x61L) != 0) {



                if (forgetModel != null) {
                    flag = forgetModel.getCodeEnabled();
                }
            updateRegistration(0, flag);


                if (flag != null) {
                    // Without a model or flag, flagGet stays false and the button ends up
                    // disabled.
                    flagGet = flag.get();
                }


                if((dirtyFlags & 0x61L) != 0) {
                    if(flagGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // An enabled button gets main_point, a disabled one un_select_point.
                roundBackgroundWrapperSendCodeButtonViewGetContextGetDrawableCastLongSendCodeButtonEnabledBackgroundPointUnSelectPoint = AppCompatResources.getDrawable(sendCodeButton.getContext(), flagGet ? com.talberia.user.user.R.drawable.main_point : com.talberia.user.user.R.drawable.un_select_point);
        }

        if ((dirtyFlags & 0x52L) != 0) {
            // The code observable itself goes to the include, so the include can watch it.
            this.smsCodeLayout.setCode(field1);
        }
        if ((dirtyFlags & 0x5cL) != 0) {
            TextViewBindingAdapter.setText(this.countAndPhoneText, resourcesGetStringCountAndPhoneCountPhone);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapter.setBackground(this.sendCodeButton, roundBackgroundWrapperSendCodeButtonViewGetContextGetDrawableCastLongSendCodeButtonEnabledBackgroundPointUnSelectPoint);
            this.sendCodeButton.setEnabled(flagGet);
        }
        // The include executes after setCode, so it shows the new code in this same pass.
        executeBindingsOn(smsCodeLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: forgetModel enabled flag
        0x2L: pwdModel code
        0x4L: pwdModel country code
        0x8L: pwdModel phone
        0x10L: pwdModel
        0x20L: forgetModel
        0x40L: constant bindings
    flag mapping end*/
}
