/*
 * Declares the views of a feed picture cell: two frames, a delete icon and the picture. It also
 * holds the Uri in mUri, which decides which frame is shown and what image is loaded.
 */
package com.dorriza.app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemFeedPicBinding extends ViewDataBinding {
  public final FrameLayout picFrame;

  public final FrameLayout container;

  public final ImageView deleteView;

  public final ImageView picView;

  public Uri mUri;

  public AppViewItemFeedPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout picFrame, FrameLayout container, ImageView deleteView, ImageView picView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picFrame = picFrame;
    this.container = container;
    this.deleteView = deleteView;
    this.picView = picView;
  }
}
