package com.talberia.user.user.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.user.ui.problem.ProblemDialog;

/**
 * Abstract binding for the problem dialog. Its two text views call the click handler.
 */
public abstract class DialogProblemBinding extends ViewDataBinding {
    /**
    * The backing data for the layout exposed as a variable named {@code clickHandler}
    */
    public ProblemDialog.ClickHandler mClickHandler;

    /**
    * @param bindingComponent The binding component responsible for this binding.
    * @param root The root view that should be used by this binding including any included components.
    * @param localFieldCount The number of binding fields declared by this binding class.
    */
    public DialogProblemBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The Impl marks flag 0x1 dirty and requests a rebind.
     */
    public abstract void setClickHandler(@Nullable ProblemDialog.ClickHandler clickHandler);
}
