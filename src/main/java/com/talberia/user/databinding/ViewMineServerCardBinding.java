/*
 * Declares the views of a server card, a title, two attendance labels and a server grid, plus the
 * card variable that fills them; the subclass holds the binding logic.
 */
package com.talberia.user.databinding;

import android.view.View;

public abstract class ViewMineServerCardBinding extends androidx.databinding.ViewDataBinding {

    // bindings
    public final android.widget.TextView attendance;
    public final com.dorriza.ui.widget.OpenGridView servers;
    public final android.widget.TextView title;
    public final android.widget.TextView unAttendance;
    // variables
    public com.talberia.user.model.ServerCard mServerCard;

/**
 * The order of the arguments here must match the casts in the subclass constructor, or views would
 * be stored in the wrong fields.
 */
public ViewMineServerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
, android.widget.TextView attendance, com.dorriza.ui.widget.OpenGridView servers, android.widget.TextView title, android.widget.TextView unAttendance
) {
        super(_bindingComponent, _root, _localFieldCount);
this.attendance = attendance;
this.servers = servers;
this.title = title;
this.unAttendance = unAttendance;
}


}
