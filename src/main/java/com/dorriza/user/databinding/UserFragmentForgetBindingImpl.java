/*
 * Two-way binding between the password-reset form and a SetPwdModel. setPwdModel stores the model
 * and marks bit 0x8. Each ObservableField the model returns is registered under local ids 0–2, so
 * a change on one marks its bit through onFieldChange. executeBindings takes and clears the bits
 * under the lock, re-reads only the fields whose masks match, writes their text into the inputs,
 * and attaches the text watchers on a full rebind. In the other direction, each watcher's
 * InverseBindingListener copies an input's text back into a model field, which in turn marks that
 * field dirty.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.user.BR;
import com.dorriza.user.R;
import com.dorriza.user.ui.fragment.setPwd.SetPwdModel;

public class UserFragmentForgetBindingImpl extends UserFragmentForgetBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Filled in the static block with slots 5–18; the four inputs at slots 1–4 have no entry here.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Root ConstraintLayout taken from slot 0; its tag is cleared in the constructor.
   */
  public final ConstraintLayout mboundView0;

  /**
   * Runs when phoneInput's text changes and copies that text into the model's account field. It
   * does nothing when either the model or that field is null.
   */
  public InverseBindingListener phoneinputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String tn = TextViewBindingAdapter.getTextString(phoneInput);



      // Reading mPwdModel once into a local keeps the null check and the later call on the same
      // object, even if setPwdModel runs meanwhile.
      SetPwdModel pwdModel = mPwdModel;

      boolean pwdModelJavaLangObjectNull = false;

      pwdModelJavaLangObjectNull = (pwdModel) != (null);
      if (pwdModelJavaLangObjectNull) {




        // The field is fetched fresh on each edit, so a model swapped in by setPwdModel receives
        // the text without reinstalling the watcher.
        androidx.databinding.ObservableField<java.lang.String> pwdModelAccount = pwdModel.getAccount();

        boolean pwdModelAccountJavaLangObjectNull = false;

        pwdModelAccountJavaLangObjectNull = (pwdModelAccount) != (null);
        if (pwdModelAccountJavaLangObjectNull) {




          // When the value differs, the field notifies its observers, including this binding
          // through registration 0. onChangePwdModelAccount then sets 0x1, and the next pass
          // writes the same text back through the adapter's setText.
          pwdModelAccount.set((java.lang.String) tn);
        }
      }
    }
  };
  /**
   * Same pattern for passwordInput, writing into the model's password field under the same two
   * null checks.
   */
  public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String tn = TextViewBindingAdapter.getTextString(passwordInput);



      SetPwdModel pwdModel = mPwdModel;

      boolean pwdModelJavaLangObjectNull = false;

      pwdModelJavaLangObjectNull = (pwdModel) != (null);
      if (pwdModelJavaLangObjectNull) {




        androidx.databinding.ObservableField<java.lang.String> pwdModelPassword = pwdModel.getPassword();

        boolean pwdModelPasswordJavaLangObjectNull = false;

        pwdModelPasswordJavaLangObjectNull = (pwdModelPassword) != (null);
        if (pwdModelPasswordJavaLangObjectNull) {




          pwdModelPassword.set((java.lang.String) tn);
        }
      }
    }
  };
  public InverseBindingListener newPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String tn = TextViewBindingAdapter.getTextString(newPasswordInput);



      SetPwdModel pwdModel = mPwdModel;

      boolean pwdModelJavaLangObjectNull = false;

      pwdModelJavaLangObjectNull = (pwdModel) != (null);
      if (pwdModelJavaLangObjectNull) {




        androidx.databinding.ObservableField<java.lang.String> pwdModelPasswordconfirm = pwdModel.getConfirmPassword();

        boolean pwdModelPasswordconfirmJavaLangObjectNull = false;

        pwdModelPasswordconfirmJavaLangObjectNull = (pwdModelPasswordconfirm) != (null);
        if (pwdModelPasswordconfirmJavaLangObjectNull) {




          pwdModelPasswordconfirm.set((java.lang.String) tn);
        }
      }
    }
  };
  /**
   * Copies confirmPasswordInput's text into the model's confirm-password field, with the same null
   * checks.
   */
  public InverseBindingListener confirmPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String tn = TextViewBindingAdapter.getTextString(confirmPasswordInput);



      SetPwdModel pwdModel = mPwdModel;

      boolean pwdModelJavaLangObjectNull = false;

      pwdModelJavaLangObjectNull = (pwdModel) != (null);
      if (pwdModelJavaLangObjectNull) {




        androidx.databinding.ObservableField<java.lang.String> pwdModelPasswordconfirm = pwdModel.getConfirmPassword();

        boolean pwdModelPasswordconfirmJavaLangObjectNull = false;

        pwdModelPasswordconfirmJavaLangObjectNull = (pwdModelPasswordconfirm) != (null);
        if (pwdModelPasswordconfirmJavaLangObjectNull) {




          pwdModelPasswordconfirm.set((java.lang.String) tn);
        }
      }
    }
  };
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10 before any
   * binding pass runs.
   */
  public long mDirtyFlags = -1L;

  public UserFragmentForgetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 19 slots, indices 0–18. The id table fills 5–18 and the root is 0. The four inputs at 1–4
    // are found from their binding tags, which the constructor then clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public UserFragmentForgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of local observed fields, ids 0–2, used by updateRegistration and
    // onFieldChange. The casts must follow the base constructor's parameter order; for example,
    // bindings[1] becomes phoneInput and bindings[3] becomes confirmPasswordInput.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.Barrier) bindings[14]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[16]
        , (androidx.constraintlayout.widget.Barrier) bindings[8]
        , (android.view.View) bindings[7]
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (android.view.View) bindings[10]
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[18]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[17]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that mapBindings used to find these inputs.
    this.phoneInput.setTag(null);
    this.passwordInput.setTag(null);
    this.newPasswordInput.setTag(null);
    this.confirmPasswordInput.setTag(null);
    setRootTag(root);
    // Schedules the first pass with bit 0x10 only, which re-reads all three fields and installs
    // the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone matches every mask in executeBindings (0x19, 0x1a, 0x1c and 0x10), so a full
        // pass refreshes every input and watcher.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from a field, the model or a full invalidation, means a pass is still
      // owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Routes by the local id given to updateRegistration: 0 is the account, 1 the password, 2 the
    // confirm password. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangePwdModelAccount((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
      case 1 :
        return onChangePwdModelPassword((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
      case 2 :
        return onChangePwdModelPasswordconfirm((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
    }
    return false;
  }
  public final boolean onChangePwdModelAccount(androidx.databinding.ObservableField<java.lang.String> PwdModelAccount, int fieldId) {
    // Only a BR._all change marks the bit; other ids return false and change nothing. Returning
    // true makes the base class schedule a rebind.
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangePwdModelPassword(androidx.databinding.ObservableField<java.lang.String> PwdModelPassword, int fieldId) {
    if (fieldId == BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  public final boolean onChangePwdModelPasswordconfirm(androidx.databinding.ObservableField<java.lang.String> PwdModelPasswordconfirm, int fieldId) {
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
        // BR.model is the only variable accepted; any other id returns false and leaves the
        // binding untouched.
        if (BR.model == variableId) {
            setPwdModel((SetPwdModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * A null model is stored as-is; the next pass then unregisters all three fields and binds null
   * text to the inputs.
   */
  public void setPwdModel(SetPwdModel PwdModel) {
    this.mPwdModel = PwdModel;
    synchronized(this) {
      // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so the next pass re-reads all three fields
      // from the new model.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding's model property, then schedules a pass rather than
    // binding at once.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  // Dirty bits: 0x1-0x4 observed fields, 0x8 model, 0x10 full rebind.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a field change arriving while the views are
      // being updated sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pwdModelAccountGet = null;
    java.lang.String pwdModelPasswordconfirmGet = null;
    androidx.databinding.ObservableField<java.lang.String> pwdModelPassword = null;
    androidx.databinding.ObservableField<java.lang.String> pwdModelAccount = null;
    java.lang.String pwdModelPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.String> pwdModelPasswordconfirm = null;
    com.dorriza.user.ui.fragment.setPwd.SetPwdModel pwdModel = mPwdModel;

    // 0x1f covers all five bits; with none set, no field is re-read and no registration changes.
    boolean dirtyFlagsAny = (dirtyFlags & 0x1fL) != 0;
    if (dirtyFlagsAny) {
          // Example: an edit to the phone input sets 0x1. 0x1 & 0x19 is nonzero, so the account is
          // re-read, while 0x1a and 0x1c miss and the password fields are left alone.
          if ((dirtyFlags & 0x19L) != 0) {

                if (pwdModel != null) {
                    pwdModelAccount = pwdModel.getAccount();
                }
                // Moves registration 0 onto the current account field, dropping any earlier one; a
                // null field only unregisters.
                updateRegistration(0, pwdModelAccount);


                if (pwdModelAccount != null) {
                    pwdModelAccountGet = pwdModelAccount.get();
                }
          }
          if ((dirtyFlags & 0x1aL) != 0) {

                if (pwdModel != null) {
                    pwdModelPassword = pwdModel.getPassword();
                }
                updateRegistration(1, pwdModelPassword);


                if (pwdModelPassword != null) {
                    pwdModelPasswordGet = pwdModelPassword.get();
                }
          }
          if ((dirtyFlags & 0x1cL) != 0) {

                if (pwdModel != null) {
                    pwdModelPasswordconfirm = pwdModel.getConfirmPassword();
                }
                updateRegistration(2, pwdModelPasswordconfirm);


                if (pwdModelPasswordconfirm != null) {
                    pwdModelPasswordconfirmGet = pwdModelPasswordconfirm.get();
                }
          }
    }
    // Uses the same mask as the read above, so pwdModelAccountGet is only used after it has been
    // fetched.
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, pwdModelAccountGet);
    }
    // Watchers are attached only on a full rebind (0x10); field or model changes alone leave the
    // existing ones in place.
    if ((dirtyFlags & 0x10L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneinputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordInputandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordInputandroidTextAttrChanged);
    }
    // Password text is pushed when any of 0x2, 0x8 or 0x10 is set.
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, pwdModelPasswordGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, pwdModelPasswordconfirmGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, pwdModelPasswordconfirmGet);
    }
  }
  static {
    // Each id gets the slot the constructor casts from; for example slot 8 (phone) is passed as a
    // Barrier and slot 18 as the submit view.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.user_country_code, 5);
    sViewsWithIds.put(R.id.user_clear_account, 6);
    sViewsWithIds.put(R.id.phoneLine, 7);
    sViewsWithIds.put(R.id.phone, 8);
    sViewsWithIds.put(R.id.user_code_send, 9);
    sViewsWithIds.put(R.id.smsLine, 10);
    sViewsWithIds.put(R.id.sms, 11);
    sViewsWithIds.put(R.id.user_password_eye, 12);
    sViewsWithIds.put(R.id.passwordLine, 13);
    sViewsWithIds.put(R.id.password, 14);
    sViewsWithIds.put(R.id.user_confirm_password_eye, 15);
    sViewsWithIds.put(R.id.passwordNewLine, 16);
    sViewsWithIds.put(R.id.user_verify_code, 17);
    sViewsWithIds.put(R.id.user_forget_submit, 18);
  }
}
