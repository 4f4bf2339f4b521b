/*
 * Abstract binding for the search-ready screen. It holds final, non-null references to a history
 * label layout, a history clear icon, two title texts, an app list and a root ConstraintLayout,
 * and it declares setModel for a SearchModel. The concrete subclass supplies the views by casting
 * entries of its mapped view array into this constructor.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorriza.app.ui.search.SearchModel;
import com.dorriza.ui.widget.LabelLayout;

public abstract class AppFragmentSearchReadyBinding extends ViewDataBinding {
  @NonNull
  public final LabelLayout histories;

  @NonNull
  public final ImageView historyClean;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores each view exactly as passed in. Because the fields are final, they stay fixed for the
   * life of the binding.
   */
  public AppFragmentSearchReadyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelLayout histories, ImageView historyClean, TextView historyTitle, TextView hotTitle,
      RecyclerView appList, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.histories = histories;
    this.historyClean = historyClean;
    this.historyTitle = historyTitle;
    this.hotTitle = hotTitle;
    this.appList = appList;
    this.root = root;
  }

  public abstract void setModel(@Nullable SearchModel m);
}
