/*
 * Declares a binding with a nullable Integer position and the LinearLayout it feeds. The
 * ImageView, FrameLayout and TabLayout constructor arguments are accepted but not stored, so
 * linearLayout is the only view exposed.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ContentCellUserInfoBinding extends ViewDataBinding {

  /**
   * Stays null until the subclass's setPosition runs.
   */
  public Integer position;

  public final LinearLayout linearLayout;

  public ContentCellUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ImageView imageView, FrameLayout uiTabAppCellHeader,
      TabLayout uiTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }
}
