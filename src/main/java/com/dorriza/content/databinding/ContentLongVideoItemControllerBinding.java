/*
 * Abstract base for a playback-controls layout binding; its constructor forwards only the binding
 * component, root and field count to ViewDataBinding and keeps no view fields.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLongVideoItemControllerBinding extends ViewDataBinding {
  public ContentLongVideoItemControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView exoDuration, ImageView exoPause, ImageView exoPlay,
      TextView exoPosition, View exoProgressPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
