/*
 * Declares the category variable for a home plan type item; the views and the binding logic live
 * in the subclass.
 */
package com.talberia.user.databinding;

import android.view.View;

public abstract class ViewItemHomePlanTypeBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public com.talberia.user.model.HomeCategory mHomeCategory;

public ViewItemHomePlanTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
}


}
