/*
 * Base class for a layout that exposes no views or variables beyond its root.
 */
package com.talberia.user.databinding;

import android.view.View;

public abstract class ViewMainOtherBinding extends androidx.databinding.ViewDataBinding {

public ViewMainOtherBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
}


}
