/*
 * Base binding for a protocol agreement row that keeps an ObservableBoolean agreed value, which
 * AppViewProtocolBindingImpl receives through setVariable.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class AppViewProtocolBinding extends ViewDataBinding {

  public ObservableBoolean agreed;

  public AppViewProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView agreeBut, TextView protocol) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
