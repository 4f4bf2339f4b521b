/*
 * Abstract holder for a panel of three frames and a shadow view, plus the TworkModel whose open
 * flags decide each frame's visibility. getModel returns the last model given to setModel, which
 * the subclass implements to store the model and schedule a rebind.
 */
package com.dorriza.twork.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.ui.twork.TworkModel;

public abstract class TwViewOtherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final View shadowView;

  /**
   * Null until setModel is first called.
   */
  public TworkModel mModel;

  public TwViewOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout thirdFrame, FrameLayout secondFrame, FrameLayout firstFrame, View shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thirdFrame = thirdFrame;
    this.secondFrame = secondFrame;
    this.firstFrame = firstFrame;
    this.shadowView = shadowView;
  }

  @Nullable
  public TworkModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable TworkModel model);
}
