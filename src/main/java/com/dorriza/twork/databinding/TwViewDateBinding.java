/*
 * Declares the views of a date picker panel and holds the TworkDateModel it shows, while
 * TwViewDateBindingImpl binds the model's title into tips. getModel returns the last model passed
 * to setModel, or null before any has been set.
 */
package com.dorriza.twork.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.ui.twork.TworkDateModel;
import com.dorriza.ui.widget.OpenGridView;

public abstract class TwViewDateBinding extends ViewDataBinding {
  public final ImageView aftMother;

  public final ImageView aftYear;

  public final ImageView befMother;

  public final ImageView befYear;

  public final OpenGridView calendar;

  public final TextView confirm;

  public final TextView reset;

  public final TextView tips;

  /**
   * Written by the subclass's setModel, which also raises the dirty flag and requests the rebind.
   */
  public TworkDateModel mModel;

  public TwViewDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aftMother, ImageView aftYear, ImageView befMother, ImageView befYear,
      OpenGridView calendar, TextView confirm, View line, View line1, TextView reset,
      TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aftMother = aftMother;
    this.aftYear = aftYear;
    this.befMother = befMother;
    this.befYear = befYear;
    this.calendar = calendar;
    this.confirm = confirm;
    this.reset = reset;
    this.tips = tips;
  }

  @Nullable
  public TworkDateModel getModel() {
    return mModel;
  }

  public abstract void setModel(TworkDateModel model);
}
