/*
 * Abstract binding for the search action bar. It keeps the close icon, cancel text, search layout
 * and search input, and exposes a bindable SearchModel and a Boolean showCancel that the subclass
 * reads when binding. Replacing the model goes through the abstract setModel.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.ui.fragment.search.SearchModel;

public abstract class AppSearchActionBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final EditText searchInput;

  /**
   * Written by the subclass's setModel. The subclass reads it both in executeBindings and in the
   * input's text listener.
   */
  @Bindable
  public SearchModel model;

  @Bindable
  public Boolean showCancel;

  public AppSearchActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView imageView, TextView cancelText,
      ConstraintLayout searchLayout, EditText searchInput, LinearLayout searchRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.cancelText = cancelText;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
  }

  public abstract void setModel(@Nullable SearchModel model);
}
