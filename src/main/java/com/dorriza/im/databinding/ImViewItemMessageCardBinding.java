/*
 * Abstract base for the service-message card binding. It holds the ServerNotice variable and the
 * card, title, time, content and dynamic-layout views that the implementing class fills, copying
 * the views it keeps into final fields before the subclass clears their tags.
 */
package com.dorriza.im.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorriza.im.model.ServerNotice;
import com.dorriza.ui.widget.DynamicLinearLayout;

public abstract class ImViewItemMessageCardBinding extends ViewDataBinding {

    /**
     * Set through setNotice in the implementing class; when it is null, a bind pass leaves every
     * value at its default.
     */
    public ServerNotice mNotice;
    public final DynamicLinearLayout dynamicLayout;
    public final TextView contentView;
    public final CardView cardView;
    public final TextView timeView;
    public final TextView titleView;

    public ImViewItemMessageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView buttonPanel, DynamicLinearLayout dynamicLayout, TextView contentView, CardView cardView, ImageView more, LinearLayout service, TextView timeView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.cardView = cardView;
        this.contentView = contentView;
        this.dynamicLayout = dynamicLayout;
        this.timeView = timeView;
        this.titleView = titleView;
    }
}
