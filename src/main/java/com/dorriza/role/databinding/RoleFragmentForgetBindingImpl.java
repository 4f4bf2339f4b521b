/*
 * Keeps a four-field password-reset form and a SetPwdModel in sync in both directions. From model
 * to view, setPwdModel and the three field-change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * ObservableFields and pushes their strings into the edit fields. From view to model, text
 * watchers are attached on a full invalidation and run the inverse listeners, which copy each
 * edit's text back into the matching model field. The first edit carries the phone number, the
 * second the SMS code, and the third and fourth both carry the password.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleFragmentForgetBindingImpl extends RoleFragmentForgetBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slots 0 to 4 are not listed
     * here; the constructor reads the root from slot 0 and the four EditTexts from slots 1 to 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.role_country_code, 5);
        sViewsWithIds.put(R.id.role_clear_account, 6);
        sViewsWithIds.put(R.id.phoneLine, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.role_code_send, 9);
        sViewsWithIds.put(R.id.smsLine, 10);
        sViewsWithIds.put(R.id.sms, 11);
        sViewsWithIds.put(R.id.role_password_eye, 12);
        sViewsWithIds.put(R.id.passwordLine, 13);
        sViewsWithIds.put(R.id.password, 14);
        sViewsWithIds.put(R.id.role_confirm_password_eye, 15);
        sViewsWithIds.put(R.id.passwordNewLine, 16);
        sViewsWithIds.put(R.id.role_verify_code, 17);
        sViewsWithIds.put(R.id.role_forget_submit, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstInputListener = new InverseBindingListener() {
        // Runs from the text watcher that executeBindings attaches to firstEdit, once per text
        // change, and copies the text into model.phoneNumber.
        @Override
        public void onChange() {
            // Inverse of model.phoneNumber
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
            // Reads model once into a local so the null check and the use see the same object. If
            // the model or its field is null, the typed text is dropped.
            com.dorriza.role.ui.fragment.setPwd.SetPwdModel pwdModel = model;
            if (pwdModel != null) {
                androidx.databinding.ObservableField<java.lang.String> modelPhoneNumber = pwdModel.getPhoneNumber();
                if (modelPhoneNumber != null) {
                    modelPhoneNumber.set(text);
                }
            }
        }
    };
    /**
     * Same pattern as the first listener, but for secondEdit and model.smsCode.
     */
    public InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.smsCode
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);
            com.dorriza.role.ui.fragment.setPwd.SetPwdModel pwdModel = model;
            if (pwdModel != null) {
                androidx.databinding.ObservableField<java.lang.String> modelSmsCode = pwdModel.getSmsCode();
                if (modelSmsCode != null) {
                    modelSmsCode.set(text);
                }
            }
        }
    };
    /**
     * Copies thirdEdit's text into model.password.
     */
    public InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdEdit);
            com.dorriza.role.ui.fragment.setPwd.SetPwdModel pwdModel = model;
            if (pwdModel != null) {
                androidx.databinding.ObservableField<java.lang.String> modelPassword = pwdModel.getPassword();
                if (modelPassword != null) {
                    modelPassword.set(text);
                }
            }
        }
    };
    /**
     * Also writes model.password, so typing in either the third or the fourth edit replaces what
     * the other stored. The resulting field change sets bit 0x4, and the next bind writes that
     * value into both edits.
     */
    public InverseBindingListener fourthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fourthEdit);
            com.dorriza.role.ui.fragment.setPwd.SetPwdModel pwdModel = model;
            if (pwdModel != null) {
                androidx.databinding.ObservableField<java.lang.String> modelPassword = pwdModel.getPassword();
                if (modelPassword != null) {
                    modelPassword.set(text);
                }
            }
        }
    };

    /**
     * mapBindings fills 19 slots, indexes 0 to 18, from the root view using sViewsWithIds, and the
     * result is handed to the array constructor.
     */
    public RoleFragmentForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public RoleFragmentForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three observable fields that executeBindings
        // registers under ids 0, 1 and 2. Each slot is cast to the widget type the superclass
        // expects, so moving a view to a different slot in the layout would fail here with a
        // ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.view.View) bindings[7]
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
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These views carried the layout's binding tags, which are only needed while mapping, so
        // the tags are cleared here to free View tags for other uses.
        this.rootLayout.setTag(null);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.fourthEdit.setTag(null);
        // Links the root view back to this binding so that library lookups such as
        // DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Sets bit 0x10, so the first bind also attaches the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is waiting for executeBindings. There are no
            // included bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.pwdModel is accepted. Any other id leaves state untouched and returns false. A
        // value of another class under that id throws ClassCastException at the cast.
        if (BR.pwdModel == variableId) {
            setPwdModel((com.dorriza.role.ui.fragment.setPwd.SetPwdModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPwdModel(@Nullable com.dorriza.role.ui.fragment.setPwd.SetPwdModel PwdModel) {
        this.model = PwdModel;
        synchronized(this) {
            // Bit 0x8 is part of each field mask (0x19, 0x1a and 0x1c), so all three fields are
            // re-read on the next bind, but the watchers are not re-attached. A null model makes
            // all texts null at the next bind.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the pwdModel property changed.
        notifyPropertyChanged(BR.pwdModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for the phone number, 1 for the
        // SMS code and 2 for the password. Returning true tells the base class a bit was set and a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSecondField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeThirdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFirstField(androidx.databinding.ObservableField<java.lang.String> FirstField, int fieldId) {
        // ObservableField.set notifies with BR._all, so a whole-value change sets bit 0x1. Any
        // other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 for SMS code changes, under the same rule.
     */
    public final boolean onChangeSecondField(androidx.databinding.ObservableField<java.lang.String> SecondField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4 for password changes, which refreshes both the third and fourth edits.
     */
    public final boolean onChangeThirdField(androidx.databinding.ObservableField<java.lang.String> ThirdField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during the
            // bind sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.role.ui.fragment.setPwd.SetPwdModel pwdModel = model;
        java.lang.String modelThirdFieldGet = null;
        java.lang.String modelFirstFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelSmsCode = null;
        androidx.databinding.ObservableField<java.lang.String> modelPhoneNumber = null;
        java.lang.String modelSecondFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPassword = null;

        // Example: after a password edit only 0x4 is set. 0x4 & 0x1f is nonzero, 0x4 & 0x19 and
        // 0x4 & 0x1a are zero, and 0x4 & 0x1c is nonzero, so only the password is re-read and only
        // the third and fourth edits get new text.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {

                        if (pwdModel != null) {
                            // read model.phoneNumber
                            modelPhoneNumber = pwdModel.getPhoneNumber();
                        }
                        // Registering even when the field is null drops the listener on any
                        // previous field, so the fields of a replaced model stop setting bits.
                        updateRegistration(0, modelPhoneNumber);

                        // If the model or the field is null, the string stays null and setText
                        // receives null.
                        if (modelPhoneNumber != null) {
                            // read model.phoneNumber.get()
                            modelFirstFieldGet = modelPhoneNumber.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (pwdModel != null) {
                            // read model.smsCode
                            modelSmsCode = pwdModel.getSmsCode();
                        }
                        updateRegistration(1, modelSmsCode);

                        if (modelSmsCode != null) {
                            // read model.smsCode.get()
                            modelSecondFieldGet = modelSmsCode.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (pwdModel != null) {
                            // read model.password
                            modelPassword = pwdModel.getPassword();
                        }
                        updateRegistration(2, modelPassword);

                        if (modelPassword != null) {
                            // read model.password.get()
                            modelThirdFieldGet = modelPassword.get();
                        }
                }
        }
        // The phone text is pushed when its field, the model or a full invalidation changed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, modelFirstFieldGet);
        }
        // Bit 0x10 is set only by invalidateAll, including the call in the constructor. That is
        // the only time the watchers are attached, each replacing any watcher the adapter attached
        // before.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, modelSecondFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both password edits receive the same string from model.password.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEdit, modelThirdFieldGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthEdit, modelThirdFieldGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phoneNumber
        flag 1 (0x2L): model.smsCode
        flag 2 (0x4L): model.password
        flag 3 (0x8L): pwdModel
        flag 4 (0x10L): null
    flag mapping end*/
}
