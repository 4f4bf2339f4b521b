/*
 * Adds nothing to ViewDataBinding: the session list layout has no id'd views, so only the root is
 * kept.
 */
package com.dorriza.im.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for im_fragment_list. Session list page.
 */
public abstract class ImFragmentListBinding extends ViewDataBinding {

    public ImFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
