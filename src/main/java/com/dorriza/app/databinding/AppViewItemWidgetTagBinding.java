/*
 * Base binding for a widget tag item that exposes the name TextView and holds the Tag that
 * AppViewItemWidgetTagBindingImpl reads for the text and background.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.Tag;

public abstract class AppViewItemWidgetTagBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  public Tag tag;

  public AppViewItemWidgetTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
