/*
 * Abstract base for a layout binding with one back ImageView; its constructor only forwards the
 * binding component, root and field count to ViewDataBinding.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentShortVideoOtherBinding extends ViewDataBinding {
  public ContentShortVideoOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
