/*
 * Binds a password-reset screen. Two included password layouts receive the password and
 * confirm-password observables of a SetPwdModel, and the action button's enabled state and
 * background follow a ForgetModel's submit-enabled flag. Setters and observable callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock
 * and updates only the affected views. Both included bindings are invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talberia.user.user.BR;

public class FragmentForgetResetPwdBindingImpl extends FragmentForgetResetPwdBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: container at 0, actionButton at 1, and the two user_view_password includes
        // at 2 and 3, both hosted by the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"user_view_password", "user_view_password"}, new int[] {2, 3}, new int[] {com.dorriza.user.R.layout.user_view_password, com.dorriza.user.R.layout.user_view_password});
        sViewsWithIds = null;
    }
    public final com.dorriza.user.databinding.UserViewPasswordBinding passwordBinding;
    public final LinearLayout container;
    public final com.dorriza.user.databinding.UserViewPasswordBinding passwordView;

    public FragmentForgetResetPwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentForgetResetPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the submit flag, 1 for the confirm password and 2 for the
        // password.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            );
        this.passwordBinding = (com.dorriza.user.databinding.UserViewPasswordBinding) bindings[2];
        // Registering each include as a contained binding lets this binding drive its rebinds.
        setContainedBinding(this.passwordBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.passwordView = (com.dorriza.user.databinding.UserViewPasswordBinding) bindings[3];
        setContainedBinding(this.passwordView);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers every block in executeBindings, since each mask used there
                // includes it; for instance 0x20 & 0x31 = 0x20.
                mDirtyFlags = 0x20L;
        }
        // Each include has its own dirty state and is invalidated on its own.
        passwordBinding.invalidateAll();
        passwordView.invalidateAll();
        super.requestRebind();
    }

    /**
     * Reports pending work if this binding or either password include has unprocessed changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (passwordBinding.hasPendingBindings()) {
            return true;
        }
        if (passwordView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for the submit
        // flag, 1 for the confirm password, 2 for the password.
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the bit; any other property id returns false and causes no
            // rebind.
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

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        passwordBinding.setLifecycleOwner(lifecycleOwner);
        passwordView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * This layout keys its ForgetModel by BR.forgetModel. Unknown ids return false, and a mistyped
     * value fails the cast.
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
            // Bit 0x8 forces both password observables to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.setPwdModel);
        super.requestRebind();
    }
    @Override
    public void setForgetModel(com.talberia.user.user.ui.setPwd.ForgetModel ForgetModel) {
        this.forgetModel = ForgetModel;
        synchronized(this) {
            // Bit 0x10 forces the submit flag to be re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.forgetModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes arriving during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.user.ui.fragment.setPwd.SetPwdModel pwdModel = this.setPwdModel;
        com.talberia.user.user.ui.setPwd.ForgetModel forgetModel = this.forgetModel;
        android.graphics.drawable.Drawable roundBackgroundWrapperActionButtonViewGetContextGetDrawableCastLongActionButtonEnabledBackgroundPointUnSelectPoint = null;
        androidx.databinding.ObservableField<java.lang.String> field2Get = null;
        boolean flagGet2 = false;
        androidx.databinding.ObservableField<java.lang.String> field1Get = null;
        androidx.databinding.ObservableBoolean flag = null;
        java.lang.String countField2Get = null;
        java.lang.String field1Get2 = null;

        // 0x2e combines confirm password 0x2, password 0x4, model 0x8 and constant 0x20.
        if ((dirtyFlags & 0x2eL) != 0) {
            // 0x2a = 0x2 | 0x8 | 0x20. The confirm-password observable is registered in slot 1,
            // whose handler onChangeField1 sets 0x2, so a change to it reruns this block.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (pwdModel != null) {
                    field2Get = pwdModel.getConfirmPassword();
                }
                updateRegistration(1, field2Get);
                if (field2Get != null) {
                    countField2Get = field2Get.get();
                }
            }
            // 0x2c = 0x4 | 0x8 | 0x20. The password observable goes into slot 2, whose handler
            // sets 0x4.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (pwdModel != null) {
                    field1Get = pwdModel.getPassword();
                }
                updateRegistration(2, field1Get);
                if (field1Get != null) {
                    field1Get2 = field1Get.get();
                }
            }
        }
        // 0x31 = flag 0x1, ForgetModel 0x10 and constant 0x20.
        if ((dirtyFlags & 0x31L) != 0) {



                if (forgetModel != null) {
                    flag = forgetModel.getSubmitEnabled();
                }
            updateRegistration(0, flag);


                if (flag != null) {
                    // A missing model or flag leaves flagGet2 false, which disables the button.
                    flagGet2 = flag.get();
                }


                if((dirtyFlags & 0x31L) != 0) {
                    if(flagGet2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // An enabled button gets main_point, a disabled one un_select_point.
                roundBackgroundWrapperActionButtonViewGetContextGetDrawableCastLongActionButtonEnabledBackgroundPointUnSelectPoint = AppCompatResources.getDrawable(actionButton.getContext(), flagGet2 ? com.talberia.user.user.R.drawable.main_point : com.talberia.user.user.R.drawable.un_select_point);
        }
        // Hints and the show-password option are fixed values, so they are applied only when
        // invalidateAll has set the constant bit.
        if ((dirtyFlags & 0x20L) != 0) {
            // The hint strings are resolved from the root view's resources at bind time.
            this.passwordBinding.setHint(getRoot().getResources().getString(com.talberia.user.user.R.string.user_hint_new_password));
            this.passwordBinding.setShowPassword(Boolean.TRUE);
            this.passwordView.setHint(getRoot().getResources().getString(com.talberia.user.user.R.string.hint_pwd_again));
            this.passwordView.setShowPassword(Boolean.TRUE);
        }

        if ((dirtyFlags & 0x2cL) != 0) {
            // passwordBinding shows the new password and passwordView the confirmation, matching
            // the hints set above.
            this.passwordBinding.setPassword(field1Get);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.passwordView.setPassword(field2Get);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setBackground(this.actionButton, roundBackgroundWrapperActionButtonViewGetContextGetDrawableCastLongActionButtonEnabledBackgroundPointUnSelectPoint);
            this.actionButton.setEnabled(flagGet2);
        }
        // Both includes execute last, after their variables were set earlier in this pass.
        executeBindingsOn(passwordBinding);
        executeBindingsOn(passwordView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: forgetModel enabled flag
        0x2L: pwdModel confirm password
        0x4L: pwdModel password
        0x8L: pwdModel
        0x10L: forgetModel
        0x20L: constant bindings
    flag mapping end*/
}
