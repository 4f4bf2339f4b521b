/*
 * Abstract binding for the system settings screen. Its constructor takes the settings list and a
 * submit text but keeps neither, passing only the shared arguments to ViewDataBinding.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppFragmentSysSettingBinding extends ViewDataBinding {
  public AppFragmentSysSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView settings, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
