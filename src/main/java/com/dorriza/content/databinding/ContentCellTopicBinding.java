/*
 * Declares a binding that holds a nullable Integer position and the LinearLayout whose height
 * depends on it. The constructor also takes an ImageView, a FrameLayout and a TabLayout but stores
 * only the LinearLayout.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * 话题.头部
 */
public abstract class ContentCellTopicBinding extends ViewDataBinding {

  /**
   * Stays null until setPosition runs; the subclass then passes null on as 0.
   */
  public Integer position;

  public final LinearLayout linearLayout;

  public ContentCellTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, ImageView imageView, FrameLayout uiTabAppCellHeader,
      TabLayout uiTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }
}
