/*
 * Adds nothing to ViewDataBinding: the input bar layout has no id'd views, so only the root is
 * kept.
 */
package com.dorriza.im.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for im_cell_input. Chat input bar.
 */
public abstract class ImCellInputBinding extends ViewDataBinding {

    public ImCellInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
