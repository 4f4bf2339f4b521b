/*
 * Base binding for a search bar that exposes the clear icon and the edit field to callers.
 * setSearchModel is abstract so the subclass can mark dirty state and request a rebind when a
 * SearchModel is set.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.ui.search.SearchModel;

public abstract class AppViewSearchTopBinding extends ViewDataBinding {

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText searchEdit;

  public SearchModel searchModel;

  public AppViewSearchTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView clearIcon, EditText searchEdit, LinearLayout searchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearIcon = clearIcon;
    this.searchEdit = searchEdit;
  }

  /**
   * AppViewSearchTopBindingImpl implements this and also calls it from setVariable.
   */
  public abstract void setSearchModel(@Nullable SearchModel searchModel);
}
