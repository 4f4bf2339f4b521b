/*
 * Abstract holder for the top bar. It holds the title text, the left, right and more icons, a
 * search input and their container, plus the TworkModel the bar is bound to. The constructor keeps
 * each of those views in a final field. getModel returns whatever the subclass's setModel last
 * stored.
 */
package com.dorriza.twork.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.ui.twork.TworkModel;

public abstract class TwViewTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Null until setModel is first called.
   */
  public TworkModel mModel;

  public TwViewTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView leftIcon, ImageView rightIcon, LinearLayout container,
      EditText searchInput, TextView tab, ImageView moreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.container = container;
    this.searchInput = searchInput;
    this.moreIcon = moreIcon;
  }

  @Nullable
  public TworkModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable TworkModel model);
}
