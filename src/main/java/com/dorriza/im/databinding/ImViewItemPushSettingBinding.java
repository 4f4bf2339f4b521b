/*
 * Abstract base for a push-setting item binding. It holds the PushSubscribes variable, the group,
 * name and remark text views, and a plain view found by id, while the implementing class adds the
 * root, two dividers and the switch.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.im.model.PushSubscribes;

public abstract class ImViewItemPushSettingBinding extends ViewDataBinding {

    public final TextView groupView;
    public final TextView nameView;
    public final TextView remarkView;
    public final View view;
    public PushSubscribes mPushSubscribes;

    public ImViewItemPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView remarkView, TextView groupView, TextView nameView, View view) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.remarkView = remarkView;
        this.groupView = groupView;
        this.nameView = nameView;
        this.view = view;
    }
}
