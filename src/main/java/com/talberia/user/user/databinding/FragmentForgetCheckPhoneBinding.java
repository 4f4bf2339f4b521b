package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.user.databinding.UserViewPhoneBinding;
import com.dorriza.user.ui.fragment.setPwd.SetPwdModel;
import com.talberia.user.user.ui.setPwd.ForgetModel;

/**
 * Abstract binding for the forget flow's phone-check screen. It holds two model variables and an
 * included phone-input binding.
 */
public abstract class FragmentForgetCheckPhoneBinding extends ViewDataBinding {
    public SetPwdModel mSetPwdModel;

    public ForgetModel mForgetModel;

    @NonNull
    public final UserViewPhoneBinding phoneBinding;

    public final TextView phoneHint;

    /**
    * @param bindingComponent The binding component responsible for this binding.
    * @param root The root view that should be used by this binding including any included components.
    * @param localFieldCount The number of binding fields declared by this binding class.
    */
    public FragmentForgetCheckPhoneBinding(Object bindingComponent, View root, int localFieldCount,
        UserViewPhoneBinding phoneBinding,
        TextView phoneHint) {
        super(bindingComponent, root, localFieldCount);
        this.phoneBinding = phoneBinding;
        // Registers the included binding so that it is executed and invalidated along with this
        // one.
        this.setContainedBinding(this.phoneBinding);
        this.phoneHint = phoneHint;
    }

    /**
     * Implemented by the generated Impl, which defines how the model updates the views.
     */
    public abstract void setForgetModel(@Nullable ForgetModel forgetModel);

    public abstract void setSetPwdModel(@Nullable SetPwdModel setPwdModel);
}
