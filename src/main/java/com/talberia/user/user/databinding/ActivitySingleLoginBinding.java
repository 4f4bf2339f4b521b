package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the single-login layout. The background view is accepted but not kept.
 */
public abstract class ActivitySingleLoginBinding extends ViewDataBinding {

    /**
    * @param bindingComponent The binding component responsible for this binding.
    * @param root The root view that should be used by this binding including any included components.
    * @param localFieldCount The number of binding fields declared by this binding class.
    */
    public ActivitySingleLoginBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout background) {
        super(bindingComponent, root, localFieldCount);
    }
}
