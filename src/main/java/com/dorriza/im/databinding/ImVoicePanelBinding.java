/*
 * Abstract base for the voice panel binding; it adds no views or variables.
 */
package com.dorriza.im.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImVoicePanelBinding extends ViewDataBinding {

    public ImVoicePanelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
