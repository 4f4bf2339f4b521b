/*
 * Keeps a login layout's phone, password and code inputs in two-way sync with the three
 * ObservableField<String> values of a LoginImplModel. Model-to-view: setModel, invalidateAll or a
 * field change sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, rereads only the affected fields and writes them into the
 * EditTexts. View-to-model: three InverseBindingListener objects are installed as text watchers on
 * the first full bind, and they copy edited text back into the matching field. The flag bits are
 * listed in the map at the end of the class.
 */
package com.talberia.user.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talberia.user.user.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 19 of the bindings array for views that carry no bindings.
        // Slots 0 to 3 (the root layout and the three inputs) are not in this map, and the
        // constructor clears their tags after the lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.user_country_code, 6);
        sViewsWithIds.put(R.id.user_clear_account, 7);
        sViewsWithIds.put(R.id.phoneLine, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.user_password_eye, 10);
        sViewsWithIds.put(R.id.passwordLine, 11);
        sViewsWithIds.put(R.id.user_password_group, 12);
        sViewsWithIds.put(R.id.user_code_send, 13);
        sViewsWithIds.put(R.id.smsLine, 14);
        sViewsWithIds.put(R.id.user_code_group, 15);
        sViewsWithIds.put(R.id.verify, 16);
        sViewsWithIds.put(R.id.user_login_submit, 17);
        sViewsWithIds.put(R.id.check_out_login, 18);
        sViewsWithIds.put(R.id.forget, 19);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener accountInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when phoneInput's text changes and stores that text in model.account. It does
        // nothing when the model or its account field is null, for example before setModel has
        // been called.
        @Override
        public void onChange() {
            // Inverse of model.account.get()
           java.lang.String accountValue = TextViewBindingAdapter.getTextString(phoneInput);
            // model
            com.dorriza.user.ui.fragment.login.LoginImplModel model = mLoginModel;
            // model.account
            androidx.databinding.ObservableField<java.lang.String> modelAccount = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.account != null
            boolean modelAccountJavaLangObjectNull = false;



            // Both null checks are needed because the edit can arrive before a model is set, or
            // while the model has no account field.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAccount = model.getAccount();

                modelAccountJavaLangObjectNull = (modelAccount) != (null);
                if (modelAccountJavaLangObjectNull) {




                    // The set notifies observers, and this binding is one of them through
                    // registration slot 0. That sets flag 0x1 and schedules a rebind of the phone
                    // input only.
                    modelAccount.set(((java.lang.String) (accountValue)));
                }
            }
        }
    };
    /**
     * Same pattern as the account listener, but it reads passwordInput and writes model.password,
     * which reaches this binding through slot 1 and flag 0x2.
     */
    public androidx.databinding.InverseBindingListener passwordInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.get()
           java.lang.String passwordValue = TextViewBindingAdapter.getTextString(passwordInput);
            // model
            com.dorriza.user.ui.fragment.login.LoginImplModel model = mLoginModel;
            // model.password
            androidx.databinding.ObservableField<java.lang.String> modelPassword = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.password != null
            boolean modelPasswordJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPassword = model.getPassword();

                modelPasswordJavaLangObjectNull = (modelPassword) != (null);
                if (modelPasswordJavaLangObjectNull) {




                    modelPassword.set(((java.lang.String) (passwordValue)));
                }
            }
        }
    };
    /**
     * Same pattern as the account listener, but it reads codeInput and writes model.code, which
     * reaches this binding through slot 2 and flag 0x4.
     */
    public androidx.databinding.InverseBindingListener codeInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code.get()
           java.lang.String codeValue = TextViewBindingAdapter.getTextString(codeInput);
            // model
            com.dorriza.user.ui.fragment.login.LoginImplModel model = mLoginModel;
            // model.code
            androidx.databinding.ObservableField<java.lang.String> modelCode = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.code != null
            boolean modelCodeJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCode = model.getCode();

                modelCodeJavaLangObjectNull = (modelCode) != (null);
                if (modelCodeJavaLangObjectNull) {




                    modelCode.set(((java.lang.String) (codeValue)));
                }
            }
        }
    };


    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 20-slot array, one slot for each index from
        // 0 to 19 used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch, which are registration
        // slots 0, 1 and 2. The views follow in the superclass's parameter order, each taken from
        // its slot.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            );
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first bind therefore installs the text watchers and reads all three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. Bit 0x10 is in every mask in executeBindings,
                // so on its own it forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is account, 1
        // is password and 2 is code. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePasswordField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAccountField(androidx.databinding.ObservableField<java.lang.String> ModelAccount, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set reports, marks flag 0x1.
        // Other property ids are ignored and return false.
        if (fieldId == com.talberia.user.user.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePasswordField(androidx.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == com.talberia.user.user.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCodeField(androidx.databinding.ObservableField<java.lang.String> ModelCode, int fieldId) {
        if (fieldId == com.talberia.user.user.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted. Any other id returns false, so the caller knows the
        // variable was not set.
        if (com.talberia.user.user.BR.model == variableId) {
            setModel((com.dorriza.user.ui.fragment.login.LoginImplModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.dorriza.user.ui.fragment.login.LoginImplModel Model) {
        this.mLoginModel = Model;
        synchronized(this) {
            // Flag 0x8 is in all three masks, so the next bind rereads every field of the new
            // model and moves the registrations onto them. With a null model, all three read
            // values stay null and null is passed to setText for each input.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.talberia.user.user.BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // bind sets fresh bits for a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAccountGet = null;
        java.lang.String modelPasswordGet = null;
        java.lang.String modelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelAccount = null;
        com.dorriza.user.ui.fragment.login.LoginImplModel model = mLoginModel;
        androidx.databinding.ObservableField<java.lang.String> modelCode = null;
        java.lang.String modelAccountGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelPassword = null;

        // 0x1f covers all five flag bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after the user edits the phone input, the flags are 0x1. Then 0x1 & 0x19 is
            // nonzero, while 0x1 & 0x1a and 0x1 & 0x1c are both 0, so only the account field is
            // reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read model.account
                    modelAccount = null;
                if (model != null) {
                    // read model.account
                    modelAccount = model.getAccount();
                }
                // Moves slot 0's listener to the current account field, or detaches it when that
                // field is null, so later set calls on this field reach onFieldChange.
                updateRegistration(0, modelAccount);


                if (modelAccount != null) {
                    // read model.account.get()
                    modelAccountGet1 = modelAccount.get();
                }
                modelAccountGet = modelAccountGet1;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read model.password
                    modelPassword = null;
                if (model != null) {
                    // read model.password
                    modelPassword = model.getPassword();
                }
                updateRegistration(1, modelPassword);


                if (modelPassword != null) {
                    // read model.password.get()
                    modelPasswordGet = modelPassword.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read model.code
                    modelCode = null;
                if (model != null) {
                    // read model.code
                    modelCode = model.getCode();
                }
                updateRegistration(2, modelCode);


                if (modelCode != null) {
                    // read model.code.get()
                    modelCodeGet = modelCode.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, modelAccountGet);
        }
        // The watchers are installed only when bit 0x10 is set, which happens only after
        // invalidateAll, and not on every field change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, accountInverseListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, modelPasswordGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, modelCodeGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.account
        flag 1 (0x2L): model.password
        flag 2 (0x4L): model.code
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
