/*
 * Abstract binding for a settings screen: its constructor receives nine TextViews from the layout
 * and keeps the about, privicy and userProtocol views as public fields.
 */
package com.talberia.user.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  public final TextView about;

  public final TextView privicy;

  public final TextView userProtocol;

  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView about, TextView cancellationView, TextView changePwdView,
      TextView checkUpdateView, TextView commentAppView, TextView feedbackView,
      TextView logoutView, TextView privicy, TextView userProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.privicy = privicy;
    this.userProtocol = userProtocol;
  }
}
