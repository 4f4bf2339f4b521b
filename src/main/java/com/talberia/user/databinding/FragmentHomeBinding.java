package com.talberia.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.ui.fragment.home.HomeModel;

/**
 * Base binding for the home fragment layout; holds the views the layout exposes and the bound
 * HomeModel. The content container (contentLayout) is reached by its id.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  public final TextView edit;

  public final TextView filter;

  public final ImageView icon;

  public final TextView jobType;

  public final TextView location;

  public final FrameLayout other;

  public final ImageView scan;

  public final LinearLayout search;

  public final TextView sortType;

  public final ConstraintLayout top;

  public HomeModel mModel;

  /**
   * Argument order must match the order the Impl passes views from its bindings array (the ids in
   * alphabetical order).
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, TextView edit, TextView filter, ImageView icon,
      TextView jobType, TextView location, FrameLayout other, ImageView scan,
      LinearLayout searchEdit, TextView sortType, ConstraintLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.filter = filter;
    this.icon = icon;
    this.jobType = jobType;
    this.location = location;
    this.other = other;
    this.scan = scan;
    this.search = searchEdit;
    this.sortType = sortType;
    this.top = top;
  }

  public abstract void setModel(HomeModel model);

  public HomeModel getModel() {
    return mModel;
  }
}
