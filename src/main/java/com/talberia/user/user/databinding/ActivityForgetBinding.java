package com.talberia.user.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the forget-password screen. This layout has no variables and no named child
 * views.
 */
public abstract class ActivityForgetBinding extends ViewDataBinding {

    /**
    * @param bindingComponent The binding component responsible for this binding.
    * @param root The root view that should be used by this binding including any included components.
    * @param localFieldCount The number of binding fields declared by this binding class.
    */
    public ActivityForgetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
