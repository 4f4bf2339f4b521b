/*
 * Binding base for an editable user-info row. It exposes two text views and two divider views as
 * public fields, and declares an mItem field of type UserInfoItem for the row's data.
 */
package com.dorriza.role.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.dorriza.role.model.UserInfoItem;

public abstract class RoleViewEditUserItemBinding extends ViewDataBinding {

  public UserInfoItem mItem;


  public final View firstDivider;
  public final TextView firstTextView;
  public final View secondDivider;
  public final TextView secondTextView;

    /**
     * Arguments arrive in this order: root LinearLayout, first text, first divider, second
     * divider, second text, Barrier. Only the text views and dividers are assigned to fields.
     */
    public RoleViewEditUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemRoot, TextView firstTextView, View firstDivider, View secondDivider
        , TextView secondTextView, Barrier textGroup) {
        super( _bindingComponent, _root, _localFieldCount);
        this.firstDivider = firstDivider;
        this.firstTextView = firstTextView;
        this.secondDivider = secondDivider;
        this.secondTextView = secondTextView;
    }
}
