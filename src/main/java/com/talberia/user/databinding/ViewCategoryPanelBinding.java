/*
 * Abstract binding base for the category panel layout. It holds four views and the HomeModel that
 * the Impl binds: the Impl's setModel fills mModel, and getModel returns it.
 */
package com.talberia.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.widget.OpenGridView;
import com.talberia.user.ui.fragment.home.HomeModel;

public abstract class ViewCategoryPanelBinding extends ViewDataBinding {

  public final FrameLayout bg;

  public final TextView confirm;

  public final OpenGridView gridView;

  public final TextView reset;

  /**
   * Null until setModel runs, so getModel returns null before then.
   */
  public HomeModel mModel;

  /**
   * categoryText maps to titleText and text to reset; order must match the Impl's super call.
   */
  public ViewCategoryPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bg, TextView categoryText, OpenGridView grid, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.confirm = categoryText;
    this.gridView = grid;
    this.reset = text;
  }

  public abstract void setModel(HomeModel model);

  public HomeModel getModel() {
    return mModel;
  }
}
