/*
 * Gives the country code screen direct fields for its grouped list and letter index. They are
 * found once when the binding is built, so callers need no view lookups.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.dorriza.app.ui.fragment.city.LetterIndexView;

/**
 * Binding for the country code screen: the grouped list and the letter index beside it.
 */
public abstract class AppActivityCityChooseBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * A custom view of this app; the subclass casts slot 2 to this exact type.
   */
  @NonNull
  public final LetterIndexView letterIndexView;

  public AppActivityCityChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandableListView,
      LetterIndexView letterIndexView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
    this.letterIndexView = letterIndexView;
  }
}
