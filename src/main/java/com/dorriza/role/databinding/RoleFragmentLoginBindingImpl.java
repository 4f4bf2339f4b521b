/*
 * Binds the login layout to a LoginImplModel in both directions. The model's account, password and
 * SMS-code ObservableFields are written into three EditTexts, and edits in those EditTexts are
 * written back into the same fields. setLoginModel and the field-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the inputs whose masks match. Flag 0x10 marks a full pass, which also
 * installs the three text watchers, so that pass must run before any typed text can reach the
 * model.
 */
package com.dorriza.role.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.role.BR;
import com.dorriza.role.R;
import com.dorriza.role.ui.fragment.login.LoginImplModel;

public class RoleFragmentLoginBindingImpl extends RoleFragmentLoginBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to their slot in the array that mapBindings fills. Slots 0 to 3 are
        // absent: they hold the root and the three inputs, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.role_country_code, 5);
        sViewsWithIds.put(R.id.role_clear_account, 6);
        sViewsWithIds.put(R.id.phoneLine, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.role_password_eye, 9);
        sViewsWithIds.put(R.id.passwordLine, 10);
        sViewsWithIds.put(R.id.role_password_group, 11);
        sViewsWithIds.put(R.id.role_code_send, 12);
        sViewsWithIds.put(R.id.smsLine, 13);
        sViewsWithIds.put(R.id.role_code_group, 14);
        sViewsWithIds.put(R.id.verify, 15);
        sViewsWithIds.put(R.id.role_protocol_group, 16);
        sViewsWithIds.put(R.id.role_protocol_choose, 17);
        sViewsWithIds.put(R.id.role_protocol, 18);
        sViewsWithIds.put(R.id.role_login_submit, 19);
    }

    // listeners
    public androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that a full pass installs on accountInput. It copies the
        // current text into the model's account field (getAccount, not a phone getter). The edit
        // is dropped when the model or that field is null, for example before setLoginModel is
        // called.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
            // loginModel
            LoginImplModel loginModel = mLoginModel;
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel.getPhone()
            androidx.databinding.ObservableField<java.lang.String> loginModelPhone = null;
            // loginModel.getPhone() != null
            boolean loginModelPhoneJavaLangObjectNull = false;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {



                loginModelPhone = loginModel.getAccount();

                loginModelPhoneJavaLangObjectNull = (loginModelPhone) != (null);
                if (loginModelPhoneJavaLangObjectNull) {


                    // The set notifies onChangeLoginModelPhone, which marks flag 0x1 and schedules
                    // a rebind that writes the same text back. The adapter's setText skips
                    // unchanged text, so this does not loop.
                    loginModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        // Same path as phoneListener, reading passwordInput and writing the model's password
        // field, which feeds flag 0x2.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // loginModel
            LoginImplModel loginModel = mLoginModel;
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel.getPassword()
            androidx.databinding.ObservableField<java.lang.String> loginModelPassword = null;
            // loginModel.getPassword() != null
            boolean loginModelPasswordJavaLangObjectNull = false;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {



                loginModelPassword = loginModel.getPassword();

                loginModelPasswordJavaLangObjectNull = (loginModelPassword) != (null);
                if (loginModelPasswordJavaLangObjectNull) {


                    loginModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener smsCodeListener = new androidx.databinding.InverseBindingListener() {
        // Same path as phoneListener, reading smsInput and writing the model's SMS-code field,
        // which feeds flag 0x4.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(smsInput);
            // loginModel != null
            boolean loginModelJavaLangObjectNull = false;
            // loginModel
            LoginImplModel loginModel = mLoginModel;
            // loginModel.getSmsCode() != null
            boolean loginModelSmsCodeJavaLangObjectNull = false;
            // loginModel.getSmsCode()
            androidx.databinding.ObservableField<java.lang.String> loginModelSmsCode = null;



            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {



                loginModelSmsCode = loginModel.getSmsCode();

                loginModelSmsCodeJavaLangObjectNull = (loginModelSmsCode) != (null);
                if (loginModelSmsCodeJavaLangObjectNull) {


                    loginModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State variables
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point. mapBindings walks the root and fills a 20-slot array before
     * delegating: the root, the three inputs, and the 16 id-mapped views at slots 4 to 19.
     */
    public RoleFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public RoleFragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: phone, password and smsCode observables, registered at
        // ids 0, 1 and 2 in executeBindings().
        super(bindingComponent, root, 3
                , (View) bindings[10]
                , (Barrier) bindings[8]
                , (View) bindings[7]
                , (EditText) bindings[1]
                , (ImageView) bindings[6]
                , (EditText) bindings[3]
                , (Group) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[19]
                , (EditText) bindings[2]
                , (ImageView) bindings[9]
                , (Group) bindings[11]
                , (TextView) bindings[18]
                , (ImageView) bindings[17]
                , (LinearLayout) bindings[16]
                , (View) bindings[13]
                , (TextView) bindings[4]
                , (Barrier) bindings[15]
                );
        // Clears the tags mapBindings used, then marks a full pass. The first executeBindings
        // therefore writes the model values and installs the watchers.
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout.setTag(null);
        this.smsInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only flag 0x10 is set, yet every branch in executeBindings() tests a mask containing 0x10, so one
            // pass refreshes everything.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before it
        // runs collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1L that exists until the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.loginModel is accepted. Any other id returns false, signalling that the variable
        // does not belong to this layout.
        if (BR.loginModel == variableId) {
            setLoginModel((LoginImplModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model itself is stored without being registered as an observable; only its three fields
     * are registered, in executeBindings. Flag 0x8 lies inside every input mask (0x19, 0x1a,
     * 0x1c). The next pass therefore re-reads all three fields and moves the registrations to the
     * new model, but skips the watcher setup gated by 0x10. A null model gives all three inputs
     * null text.
     */
    public void setLoginModel(LoginImplModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.loginModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateRegistration in executeBindings(): 0 phone, 1 password, 2
        // smsCode.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginModelSmsCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id that ObservableField.set reports, by marking flag 0x1 so the
     * next pass refreshes accountInput. Returning true tells the library to rebind. Other ids
     * return false and change nothing.
     */
    public final boolean onChangeLoginModelPhone(androidx.databinding.ObservableField<java.lang.String> LoginModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeLoginModelPhone, using flag 0x2 for the password field and passwordInput.
     */
    public final boolean onChangeLoginModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeLoginModelPhone, using flag 0x4 for the SMS-code field and smsInput.
     */
    public final boolean onChangeLoginModelSmsCode(androidx.databinding.ObservableField<java.lang.String> LoginModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. Changes that arrive during this pass set
        // fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginModelPhoneGet = null;
        java.lang.String loginModelPasswordGet = null;
        LoginImplModel loginModel = mLoginModel;
        androidx.databinding.ObservableField<java.lang.String> loginModelPhone = null;
        java.lang.String loginModelSmsCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelSmsCode = null;

        // 0x1f covers all five flags. With none set, no model field is read and every branch below
        // is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: after setLoginModel the flags are 0x8. 0x8 & 0x19 = 0x8, so the account
            // field is re-read. 0x8 & 0x10 = 0, so the text watchers are not touched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (loginModel != null) {
                        // read loginModel.phone
                        loginModelPhone = loginModel.getAccount();
                    }
                // This runs even when the field is null. A cleared or replaced model's old field
                // is then released and no longer calls onFieldChange at id 0.
                updateRegistration(0, loginModelPhone);


                if (loginModelPhone != null) {
                    // read loginModel.phone.get()
                    loginModelPhoneGet = loginModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (loginModel != null) {
                        // read loginModel.password
                        loginModelPassword = loginModel.getPassword();
                    }
                updateRegistration(1, loginModelPassword);


                if (loginModelPassword != null) {
                    // read loginModel.password.get()
                    loginModelPasswordGet = loginModelPassword.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (loginModel != null) {
                        // read loginModel.smsCode
                        loginModelSmsCode = loginModel.getSmsCode();
                    }
                updateRegistration(2, loginModelSmsCode);


                if (loginModelSmsCode != null) {
                    // read loginModel.smsCode.get()
                    loginModelSmsCodeGet = loginModelSmsCode.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With a null model or field, loginModelPhoneGet stays null and the input is given
            // null text.
            TextViewBindingAdapter.setText(this.accountInput, loginModelPhoneGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on full passes. Each listener reads mLoginModel at the moment the
            // text changes, so swapping the model needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.smsInput, null, null, null, smsCodeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, loginModelPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.smsInput, loginModelSmsCodeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loginModel.phone
        flag 1 (0x2L): loginModel.password
        flag 2 (0x4L): loginModel.smsCode
        flag 3 (0x8L): loginModel
        flag 4 (0x10L): null
    flag mapping end*/
}
