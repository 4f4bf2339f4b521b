/*
 * Abstract base for a session item binding. It holds the Session variable and the badge, content,
 * count, name, time, root and hide-layout views that an implementing class writes, copying those
 * views into final fields in its constructor. setSession has no body here, and getSession returns
 * mSession, which stays null until something assigns it.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.im.model.Session;
import com.dorriza.ui.widget.HideViewLayout;

public abstract class ImViewItemSessionBinding extends ViewDataBinding {

    public final TextView badgeView;
    public final TextView contentView;
    public final TextView countView1;
    public final HideViewLayout hideLayout;
    public final TextView nameView;
    public final ConstraintLayout rootLayout1;
    public final TextView timeView;
    public Session mSession;

    public ImViewItemSessionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView2, TextView countView1, ConstraintLayout rootLayout1, TextView timeView, HideViewLayout hideLayout, TextView contentView, TextView nameView, TextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.countView1 = countView1;
        this.rootLayout1 = rootLayout1;
        this.timeView = timeView;
        this.hideLayout = hideLayout;
        this.contentView = contentView;
        this.nameView = nameView;
        this.badgeView = badgeView;
    }
    /**
     * An implementation has to store the session in mSession, because getSession reads it from
     * there.
     */
    public abstract void setSession(Session Session);

    public Session getSession() {
        return mSession;
    }
}
