/*
 * Abstract binding that holds the EditText view and the TagModel bound to it. The Impl subclass
 * implements setModel to store the model and schedule a rebind.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.ui.fragment.tag.TagModel;

public abstract class AppViewTagTopBinding extends ViewDataBinding {

    public final EditText editText;
    /**
     * Read by the Impl both while binding and from the inverse text listener.
     */
    public TagModel mModel;

    public AppViewTagTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    public abstract void setModel(TagModel model);
}
