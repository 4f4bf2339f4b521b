/*
 * Binds a phone-entry screen. The country code and account observables of a SetPwdModel go into an
 * included phone layout, and a hint TextView's enabled state and background follow a ForgetModel's
 * phone-enabled flag. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * just the views whose bits are set. The included phone binding is invalidated, given the
 * lifecycle owner and executed alongside this one, so both stay in step.
 */
package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talberia.user.user.BR;

public class FragmentForgetCheckPhoneBindingImpl extends FragmentForgetCheckPhoneBinding {

    /**
     * Describes the layout's includes: the root at binding index 0 hosts one user_view_phone
     * include, which mapBindings places at index 2 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is located by id alone, so there is no id-to-index table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: container at 0, phoneHint at 1, the included phone binding at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"user_view_phone"}, new int[] {2}, new int[] {com.dorriza.user.R.layout.user_view_phone});
        sViewsWithIds = null;
    }
    public final LinearLayout container;

    public FragmentForgetCheckPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a three-entry array, which the second
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentForgetCheckPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four observable slots handled in onFieldChange, 0
        // through 3.
        super(bindingComponent, root, 4
            , (com.dorriza.user.databinding.UserViewPhoneBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        // The views are captured above, so the tags used to find them during mapping are cleared.
        this.container.setTag(null);
        this.phoneHint.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every view.
        invalidateAll();
    }

    /**
     * Resetting to the constant bit 0x40 alone refreshes everything, because every mask tested in
     * executeBindings includes 0x40; for example 0x40 & 0x54 = 0x40, which is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
        phoneBinding.invalidateAll();
        super.requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included phone binding has unprocessed
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phoneBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot that was passed to
     * updateRegistration in executeBindings. Returning true asks for a rebind, and an unknown slot
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.dorriza.user.databinding.UserViewPhoneBinding) object, fieldId);
            case 1 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(com.dorriza.user.databinding.UserViewPhoneBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the bit; a notification for any other
            // property id is ignored and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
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
        phoneBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable by its BR id. An id this layout does not declare returns false, and a
     * value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.setPwdModel == variableId) {
            setSetPwdModel((com.dorriza.user.ui.fragment.setPwd.SetPwdModel) variable);
        }
        else if (BR.forgetPhoneModel == variableId) {
            // In this layout the ForgetModel variable is keyed by BR.forgetPhoneModel.
            setForgetModel((com.talberia.user.user.ui.setPwd.ForgetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetPwdModel(com.dorriza.user.ui.fragment.setPwd.SetPwdModel SetPwdModel) {
        this.mSetPwdModel = SetPwdModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read both the country code and the account from the
            // new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.setPwdModel);
        super.requestRebind();
    }
    @Override
    public void setForgetModel(com.talberia.user.user.ui.setPwd.ForgetModel ForgetModel) {
        this.mForgetModel = ForgetModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read the phone-enabled flag from the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.forgetPhoneModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countField2Get = null;
        android.graphics.drawable.Drawable roundBackgroundWrapperPhoneHintViewGetContextGetDrawableCastLongPhoneHintEnabledBackgroundPointUnSelectPoint = null;
        com.dorriza.user.ui.fragment.setPwd.SetPwdModel setPwdModel = this.mSetPwdModel;
        com.talberia.user.user.ui.setPwd.ForgetModel forgetModel = this.mForgetModel;
        androidx.databinding.ObservableBoolean flag = null;
        androidx.databinding.ObservableField<java.lang.String> field3Get = null;
        androidx.databinding.ObservableField<java.lang.String> field2Get = null;
        java.lang.String field3Get2 = null;
        boolean flagGet = false;

        // 0x5c is the union of country code 0x4, account 0x8, model 0x10 and constant 0x40; any of
        // them means at least one SetPwdModel field must be re-read.
        if ((dirtyFlags & 0x5cL) != 0) {
            if ((dirtyFlags & 0x54L) != 0) {
                if (setPwdModel != null) {
                    field2Get = setPwdModel.getCountryCode();
                }
                // Points slot 2 at the current observable, so later changes to it reach
                // onChangeField2; with no model the observable passed is null.
                updateRegistration(2, field2Get);
                if (field2Get != null) {
                    countField2Get = field2Get.get();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (setPwdModel != null) {
                    field3Get = setPwdModel.getAccount();
                }
                // Slot 3 ties the account observable to onChangeField3 and bit 0x8.
                updateRegistration(3, field3Get);
                if (field3Get != null) {
                    field3Get2 = field3Get.get();
                }
            }
        }
        // 0x62 covers the flag 0x2, the ForgetModel 0x20 and the constant 0x40.
        if ((dirtyFlags & 0x62L) != 0) {



                if (forgetModel != null) {
                    flag = forgetModel.getPhoneEnabled();
                }
            updateRegistration(1, flag);


                if (flag != null) {
                    // With no model or no flag, flagGet stays false and the hint is shown
                    // disabled.
                    flagGet = flag.get();
                }


                if((dirtyFlags & 0x62L) != 0) {
                    if(flagGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // An enabled hint gets main_point, a disabled one un_select_point.
                roundBackgroundWrapperPhoneHintViewGetContextGetDrawableCastLongPhoneHintEnabledBackgroundPointUnSelectPoint = AppCompatResources.getDrawable(phoneHint.getContext(), flagGet ? com.talberia.user.user.R.drawable.main_point : com.talberia.user.user.R.drawable.un_select_point);
        }

        if ((dirtyFlags & 0x54L) != 0) {
            // The observable itself is passed rather than its current string, so the included
            // layout can watch it directly.
            this.phoneBinding.setCountryCode(field2Get);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.phoneBinding.setPhone(field3Get);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // This runs only on the constant bit, so it is applied after invalidateAll and not on
            // ordinary model changes.
            this.phoneBinding.setShowClear(Boolean.TRUE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setBackground(this.phoneHint, roundBackgroundWrapperPhoneHintViewGetContextGetDrawableCastLongPhoneHintEnabledBackgroundPointUnSelectPoint);
            this.phoneHint.setEnabled(flagGet);
        }
        // Runs the included layout's bindings after its variables were set above, so it shows the
        // new values in the same pass.
        executeBindingsOn(phoneBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: phoneBinding
        0x2L: forgetModel enabled flag
        0x4L: setPwdModel country code
        0x8L: setPwdModel phone
        0x10L: setPwdModel
        0x20L: forgetModel
        0x40L: constant bindings
    flag mapping end*/
}
