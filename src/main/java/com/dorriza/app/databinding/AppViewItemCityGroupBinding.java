/*
 * Declares a city group header binding: one name text view and the CountryFirstCode held in
 * mCountry, whose show text the subclass writes into that view.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.CountryFirstCode;

public abstract class AppViewItemCityGroupBinding extends ViewDataBinding {
  public final TextView nameView;

  public CountryFirstCode mCountry;

  public AppViewItemCityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }
}
