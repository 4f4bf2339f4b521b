/*
 * Abstract binding for the city screen's top bar, with a back icon, a title text and a bindable
 * CityModel that the subclass reads for the title and input text. Setting the model is left to the
 * subclass.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.ui.fragment.city.CityModel;

public abstract class AppViewCityTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @Bindable
  public CityModel model;

  public AppViewCityTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable CityModel model);
}
