/*
 * Base binding for a tag group item that exposes its LabelLayout and keeps the Tag whose name
 * AppViewItemTagGroupBindingImpl writes into the header text.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.Tag;
import com.dorriza.ui.widget.LabelLayout;

public abstract class AppViewItemTagGroupBinding extends ViewDataBinding {

  @NonNull
  public final LabelLayout labelLayout;

  public Tag tag;

  public AppViewItemTagGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelLayout labelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelLayout = labelLayout;
  }
}
