/*
 * Abstract binding for the upgrade frame: it forwards the binding component, root view and
 * observed-field count to ViewDataBinding and keeps the two views it is handed, which the
 * implementation pulls from the mapped bindings array.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the upgrade dialog frame: the dimmed background and the content holder.
 */
public abstract class AppBaseUpgradleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout content;

  public AppBaseUpgradleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.content = content;
  }
}
