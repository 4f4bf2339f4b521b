/*
 * Declares the views and data of a city row binding: one name text view, filled from the Area held
 * in mArea, which the concrete subclass sets and binds.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.Area;

public abstract class AppViewItemCityBinding extends ViewDataBinding {
  public final TextView nameView;

  public Area mArea;

  public AppViewItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }
}
