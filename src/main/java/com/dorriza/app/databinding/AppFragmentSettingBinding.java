/*
 * Abstract binding for the settings screen. Its constructor receives seven option TextViews but
 * keeps none, forwarding only the component, root and field count upward.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppFragmentSettingBinding extends ViewDataBinding {
  public AppFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TextView cancellation, TextView changePwd, TextView checkUpdate,
      TextView commentApp, TextView feedback, TextView logout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
