/*
 * Gives the text size screen direct fields for its content container and seek bar, filled once
 * when the binding is built.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the text size screen: the sample content and the four-step size slider.
 */
public abstract class AppActivityChangeTextSizeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appContent;

  /**
   * Tied to no binding expression, so any listener must be set on it directly.
   */
  @NonNull
  public final SeekBar appSeekBar;

  public AppActivityChangeTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appContent,
      SeekBar appSeekBar) {
    // localFieldCount is the number of observed fields, which is 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appContent = appContent;
    this.appSeekBar = appSeekBar;
  }
}
