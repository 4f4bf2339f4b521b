/*
 * Binding base for the big title view; it stores the title TextView as titleView and forwards the
 * rest to ViewDataBinding.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RoleViewBigTitleBinding extends ViewDataBinding {


  public final TextView titleView;

    public RoleViewBigTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }


}
