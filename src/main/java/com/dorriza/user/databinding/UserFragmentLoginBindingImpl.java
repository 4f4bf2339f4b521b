/*
 * Two-way binding between the login form and a LoginImplModel. setLoginModel stores the model and
 * sets bit 0x8. The account, password and code ObservableFields are registered under local ids
 * 0–2, so a change on any of them sets bit 0x1, 0x2 or 0x4 through onFieldChange. executeBindings
 * swaps the bits out under the lock, re-reads the fields whose masks match, writes their text into
 * the inputs, and attaches text watchers only on a full rebind. Each watcher's
 * InverseBindingListener writes the typed text back into the matching field, closing the loop.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.user.BR;
import com.dorriza.user.R;
import com.dorriza.user.ui.fragment.login.LoginImplModel;

public class UserFragmentLoginBindingImpl extends UserFragmentLoginBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Filled in the static block with slots 4–19; the inputs at slots 1–3 have no entry.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Fires when phoneInput's text changes and writes it into the model's account field. Nothing
   * happens when the model or that field is null, so edits made before setLoginModel are not kept.
   */
  public InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String tn = TextViewBindingAdapter.getTextString(phoneInput);



      // A single read of mLoginModel keeps the null check and the later getAccount call on the
      // same object.
      LoginImplModel loginModel = mLoginModel;

      boolean loginModelJavaLangObjectNull = false;

      loginModelJavaLangObjectNull = (loginModel) != (null);
      if (loginModelJavaLangObjectNull) {




        // The field is looked up on every edit, so after a model swap the text goes to the new
        // model's field.
        androidx.databinding.ObservableField<java.lang.String> loginModelAccount = loginModel.getAccount();

        boolean loginModelAccountJavaLangObjectNull = false;

        loginModelAccountJavaLangObjectNull = (loginModelAccount) != (null);
        if (loginModelAccountJavaLangObjectNull) {




          // When the value differs, the field notifies this binding through registration 0.
          // onChangeLoginModelAccount then sets 0x1, and the next pass writes the text back with
          // the adapter's setText.
          loginModelAccount.set((java.lang.String) tn);
        }
      }
    }
  };
  /**
   * Password input into the model's password field, with the same two null guards.
   */
  public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String tn = TextViewBindingAdapter.getTextString(passwordInput);



      LoginImplModel loginModel = mLoginModel;

      boolean loginModelJavaLangObjectNull = false;

      loginModelJavaLangObjectNull = (loginModel) != (null);
      if (loginModelJavaLangObjectNull) {




        androidx.databinding.ObservableField<java.lang.String> loginModelPassword = loginModel.getPassword();

        boolean loginModelPasswordJavaLangObjectNull = false;

        loginModelPasswordJavaLangObjectNull = (loginModelPassword) != (null);
        if (loginModelPasswordJavaLangObjectNull) {




          loginModelPassword.set((java.lang.String) tn);
        }
      }
    }
  };
  /**
   * SMS code input into the field returned by getCode, which is the same field registered as local
   * id 2.
   */
  public InverseBindingListener smsCodeInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String tn = TextViewBindingAdapter.getTextString(smsCodeInput);



      LoginImplModel loginModel = mLoginModel;

      boolean loginModelJavaLangObjectNull = false;

      loginModelJavaLangObjectNull = (loginModel) != (null);
      if (loginModelJavaLangObjectNull) {




        androidx.databinding.ObservableField<java.lang.String> loginModelSmscodeinputGetValue = loginModel.getCode();

        boolean loginModelSmscodeinputGetValueJavaLangObjectNull = false;

        loginModelSmscodeinputGetValueJavaLangObjectNull = (loginModelSmscodeinputGetValue) != (null);
        if (loginModelSmscodeinputGetValueJavaLangObjectNull) {




          loginModelSmscodeinputGetValue.set((java.lang.String) tn);
        }
      }
    }
  };
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x10.
   */
  public long mDirtyFlags = -1L;

  public UserFragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 20 slots, indices 0–19. The id table fills 4–19 and slot 0 is the root. The inputs at 1–3
    // are found from their binding tags, which the constructor clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  public UserFragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 local observed fields, ids 0–2. Casts must follow the base constructor's order; for
    // example, bindings[0] is passed as view and becomes rootLayout, and bindings[2] becomes
    // smsCodeInput.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[10]
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.EditText) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[19]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.constraintlayout.widget.Barrier) bindings[15]
        );
    this.phoneInput.setTag(null);
    this.passwordInput.setTag(null);
    // The root is held as rootLayout here, so its tag is cleared along with the inputs' tags.
    this.rootLayout.setTag(null);
    this.smsCodeInput.setTag(null);
    setRootTag(root);
    // The first pass runs with 0x10, reading all three fields and attaching the watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is contained in every mask executeBindings tests, so one full invalidation
        // refreshes all inputs and watchers.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // The local id from updateRegistration picks the handler: 0 account, 1 password, 2 code; other
    // ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeLoginModelAccount((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
      case 1 :
        return onChangeLoginModelPassword((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
      case 2 :
        return onChangeLoginModelSmscodeInputGetValue((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
    }
    return false;
  }
  public final boolean onChangeLoginModelAccount(androidx.databinding.ObservableField<java.lang.String> LoginModelAccount, int fieldId) {
    // Only BR._all sets the bit and returns true, which makes the base class schedule a rebind;
    // other ids change nothing.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeLoginModelPassword(androidx.databinding.ObservableField<java.lang.String> LoginModelPassword, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangeLoginModelSmscodeInputGetValue(androidx.databinding.ObservableField<java.lang.String> LoginModelSmscodeInputGetValue, int fieldId) {
    if (fieldId == BR._all) {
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
        // Only BR.model is accepted; any other id returns false with no effect.
        if (BR.model == variableId) {
            setLoginModel((LoginImplModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * A null model is stored as-is; the next pass unregisters all three fields and binds null text.
   */
  public void setLoginModel(LoginImplModel LoginModel) {
    this.mLoginModel = LoginModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of the binding's model property, then schedules a pass instead of binding
    // at once.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  // Dirty bits: 0x1-0x4 observed fields, 0x8 model, 0x10 full rebind.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits under the lock keeps a change that arrives during the pass
      // from being lost: it sets a new bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String loginModelPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.String> loginModelAccount = null;
    androidx.databinding.ObservableField<java.lang.String> loginModelPassword = null;
    com.dorriza.user.ui.fragment.login.LoginImplModel loginModel = mLoginModel;
    java.lang.String loginModelAccountGet = null;
    java.lang.String loginModelSmscodeinputGetValueGet = null;
    androidx.databinding.ObservableField<java.lang.String> loginModelSmscodeinputGetValue = null;

    // 0x1f spans all five bits; with none set, no field is read or re-registered.
    boolean dirtyFlagsAny = (dirtyFlags & 0x1fL) != 0;
    if (dirtyFlagsAny) {
          // Example: setLoginModel sets 0x8, which is in 0x19, 0x1a and 0x1c. All three fields are
          // then fetched from the new model and re-registered, while the watchers stay as they are
          // because 0x10 is clear.
          if ((dirtyFlags & 0x19L) != 0) {

                if (loginModel != null) {
                    loginModelAccount = loginModel.getAccount();
                }
                // Moves registration 0 onto the current account field, dropping any earlier one; a
                // null field only unregisters.
                updateRegistration(0, loginModelAccount);


                if (loginModelAccount != null) {
                    loginModelAccountGet = loginModelAccount.get();
                }
          }
          if ((dirtyFlags & 0x1aL) != 0) {

                if (loginModel != null) {
                    loginModelPassword = loginModel.getPassword();
                }
                updateRegistration(1, loginModelPassword);


                if (loginModelPassword != null) {
                    loginModelPasswordGet = loginModelPassword.get();
                }
          }
          if ((dirtyFlags & 0x1cL) != 0) {

                if (loginModel != null) {
                    loginModelSmscodeinputGetValue = loginModel.getCode();
                }
                // Local id 2 tracks the getCode field, so a change there reaches
                // onChangeLoginModelSmscodeInputGetValue and sets 0x4.
                updateRegistration(2, loginModelSmscodeinputGetValue);


                if (loginModelSmscodeinputGetValue != null) {
                    loginModelSmscodeinputGetValueGet = loginModelSmscodeinputGetValue.get();
                }
          }
    }
    // Uses the same mask as the read, so loginModelAccountGet is filled before it is used.
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, loginModelAccountGet);
    }
    // Watchers are attached only on a full rebind (0x10), never on field or model changes alone.
    if ((dirtyFlags & 0x10L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeInput, null, null, null, smsCodeInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, loginModelPasswordGet);
    }
    // Code text is pushed when any of 0x4, 0x8 or 0x10 is set.
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeInput, loginModelSmscodeinputGetValueGet);
    }
  }
  static {
    // Each id maps to the slot the constructor casts; for example slot 15 (verify) becomes the
    // barrier and slot 0 stays the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.user_country_code, 5);
    sViewsWithIds.put(R.id.user_clear_account, 6);
    sViewsWithIds.put(R.id.phoneLine, 7);
    sViewsWithIds.put(R.id.phone, 8);
    sViewsWithIds.put(R.id.user_password_eye, 9);
    sViewsWithIds.put(R.id.passwordLine, 10);
    sViewsWithIds.put(R.id.user_password_group, 11);
    sViewsWithIds.put(R.id.user_code_send, 12);
    sViewsWithIds.put(R.id.smsLine, 13);
    sViewsWithIds.put(R.id.user_code_group, 14);
    sViewsWithIds.put(R.id.verify, 15);
    sViewsWithIds.put(R.id.user_protocol_group, 16);
    sViewsWithIds.put(R.id.user_protocol_choose, 17);
    sViewsWithIds.put(R.id.user_protocol, 18);
    sViewsWithIds.put(R.id.user_login_submit, 19);
  }
}
