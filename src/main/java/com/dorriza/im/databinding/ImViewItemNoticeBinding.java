/*
 * Abstract base for the notice item binding, holding the Notice variable and the describe, time,
 * logo, name and title views that the implementing class writes. Its constructor copies those five
 * views into final fields and passes the binding component, root and local field count to
 * ViewDataBinding.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.im.model.Notice;

public abstract class ImViewItemNoticeBinding extends ViewDataBinding {

    public final TextView describeView;
    public final ImageView logoView2;
    public final TextView nameView2;
    public final TextView timeView;
    public final TextView titleView;
    public Notice mNotice;

    public ImViewItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView describeView, TextView timeView, ImageView logoView2, View line, TextView nameView2, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.describeView = describeView;
        this.logoView2 = logoView2;
        this.nameView2 = nameView2;
        this.timeView = timeView;
        this.titleView = titleView;
    }
}
