/*
 * Base binding for the bottom bar of a tag screen that exposes its bottom TextView and holds a
 * TagModel. setTagModel is left abstract, so the subclass decides how a new model reaches the
 * view.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.ui.fragment.tag.TagModel;

public abstract class AppViewTagBottomBinding extends ViewDataBinding {

  @NonNull
  public final TextView bottomText;

  public TagModel tagModel;

  public AppViewTagBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
  }

  public abstract void setTagModel(@Nullable TagModel tagModel);
}
