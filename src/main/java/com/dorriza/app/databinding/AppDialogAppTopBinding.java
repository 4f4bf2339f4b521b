/*
 * Abstract binding for the app top dialog that forwards the usual arguments to ViewDataBinding,
 * keeps the back image and title text views, and holds a dialog model in mModel.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the app top dialog layout and the dialog model it is bound to.
 */
public abstract class AppDialogAppTopBinding extends ViewDataBinding {
    public final android.widget.ImageView back;
    public final android.widget.TextView topText;
    /**
     * Set only through setModel, which also marks the binding dirty.
     */
    public com.dorriza.app.ui.dialog.AppDialogModel mModel;

    public AppDialogAppTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.TextView topText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.topText = topText;
    }

    /**
     * Declared here and left to the concrete binding to implement.
     */
    public abstract void setModel(com.dorriza.app.ui.dialog.AppDialogModel Model);

    /**
     * Returns mModel as is, null until a model is stored.
     */
    public com.dorriza.app.ui.dialog.AppDialogModel getModel() {
        return mModel;
    }

}
