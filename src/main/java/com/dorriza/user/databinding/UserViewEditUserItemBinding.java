/*
 * Declares the bindable UserInfoItem and the view fields for one row of the user edit list, which
 * the implementing class fills from the item's title, content, image and flags. Of the views the
 * constructor receives, contentView, groupBottom, groupTop and titleView are kept as fields.
 */
package com.dorriza.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.user.model.UserInfoItem;

public abstract class UserViewEditUserItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned by setItem in the implementation and read once on every rebind.
   */
  public UserInfoItem mItem;

    public UserViewEditUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout content, TextView contentView, View groupBottom, View groupTop, TextView titleView
        , androidx.constraintlayout.widget.Barrier userBarrier) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.groupBottom = groupBottom;
        this.groupTop = groupTop;
        this.titleView = titleView;
    }

    public final TextView contentView;
    public final View groupBottom;
    public final View groupTop;
    public final TextView titleView;
}
