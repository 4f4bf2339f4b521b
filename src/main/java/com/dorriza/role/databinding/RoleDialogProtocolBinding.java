/*
 * Holds typed references to the protocol dialog's views: a title, the agreement group with its
 * choose image, the protocol text and the submit button. A subclass maps the inflated layout and
 * passes each view to this constructor, after which the fields never change. The class declares no
 * variables, so nothing here binds data to these views.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the protocol dialog: title, agreement choice, protocol text and submit.
 */
public abstract class RoleDialogProtocolBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.view.View roleProtocolGroup;
    @NonNull
    public final android.widget.ImageView roleProtocolChoose;
    @NonNull
    public final android.widget.TextView roleProtocol;
    @NonNull
    public final android.widget.TextView submit;

    protected RoleDialogProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.view.View roleProtocolGroup, android.widget.ImageView roleProtocolChoose, android.widget.TextView roleProtocol, android.widget.TextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.roleProtocolGroup = roleProtocolGroup;
        this.roleProtocolChoose = roleProtocolChoose;
        this.roleProtocol = roleProtocol;
        this.submit = submit;
    }
}
