/*
 * Base binding for a dialog top bar with back, edit and text views and an AppDialogModel variable.
 * The constructor stores the three views the subclass hands in, and the subclass supplies
 * setModel.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppDialogTagTopBinding extends ViewDataBinding {
    public final android.widget.ImageView back;
    public final android.widget.TextView edit;
    public final android.widget.TextView text;
    /**
     * Returned by getModel and assigned by the subclass's setModel.
     */
    public com.dorriza.app.ui.dialog.AppDialogModel mModel;

    public AppDialogTagTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView back
        , android.widget.TextView edit
        , android.widget.TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.edit = edit;
        this.text = text;
    }

    public abstract void setModel(com.dorriza.app.ui.dialog.AppDialogModel Model);

    public com.dorriza.app.ui.dialog.AppDialogModel getModel() {
        return mModel;
    }

}
