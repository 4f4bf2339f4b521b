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
 * HomeModel. Some constructor arguments, such as contentLayout and top, are accepted but not kept
 * in a field.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  public final TextView editText;

  public final TextView filterText;

  public final ImageView iconImage;

  public final TextView jobTypeText;

  public final TextView cityText;

  public final FrameLayout otherLayout;

  public final ImageView scanImage;

  public final LinearLayout searchLayout;

  public final TextView searchText;

  public HomeModel mModel;

  /**
   * Argument order must match the order the Impl passes views from its bindings array; jobType
   * maps to jobTypeText, other to otherLayout, searchEdit to searchLayout.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, TextView editText, TextView filterText, ImageView iconImage,
      TextView jobType, TextView cityText, FrameLayout other, ImageView scanImage,
      LinearLayout searchEdit, TextView searchText, ConstraintLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.filterText = filterText;
    this.iconImage = iconImage;
    this.jobTypeText = jobType;
    this.cityText = cityText;
    this.otherLayout = other;
    this.scanImage = scanImage;
    this.searchLayout = searchEdit;
    this.searchText = searchText;
  }

  public abstract void setModel(HomeModel model);
}
