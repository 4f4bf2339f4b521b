/*
 * Base binding for a tag item row that holds the name text view and the Tag which
 * AppViewItemTagBindingImpl reads when it refreshes the row.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.model.Tag;

public abstract class AppViewItemTagBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  public Tag tag;

  public AppViewItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
