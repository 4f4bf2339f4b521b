/*
 * Holds the views and the SexModel variable of the sex-choice dialog layout, which the
 * implementing subclass fills and binds to the model.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.dialog.sex.SexModel;

public abstract class UiSexDialogBinding extends ViewDataBinding {
    public final LinearLayout maleOption;

    public final android.widget.LinearLayout femaleOption;

    public final android.widget.TextView title;

    public final android.widget.TextView tvSubmit;

    /**
     * Setting this field directly skips the dirty bit and rebind that setModel performs.
     */
    public SexModel mModel;

    /**
     * The subclass passes each view cast from a fixed slot of its bindings array, in this
     * parameter order.
     */
    public UiSexDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout femaleOption
        , View line
        , LinearLayout maleOption
        , android.widget.TextView title
        , android.widget.TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.femaleOption = femaleOption;
        this.maleOption = maleOption;
        this.title = title;
        this.tvSubmit = tvSubmit;
    }
    public abstract void setModel(SexModel Model);

    public SexModel getModel() {
        return mModel;
    }

}
