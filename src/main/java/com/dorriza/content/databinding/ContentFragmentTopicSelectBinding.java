/*
 * Declares the views and the CtTopicModel variable of the topic-select layout's binding, for a
 * concrete subclass to fill. The constructor receives nine views but keeps only clearButton,
 * searchInput and rootLayout as fields. localFieldCount goes to ViewDataBinding to size its table
 * of observable registrations.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFragmentTopicSelectBinding extends ViewDataBinding {

  public final android.widget.ImageView clearButton;
  public final android.widget.EditText searchInput;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  public com.dorriza.content.ui.fragment.topic.CtTopicModel model;
  public ContentFragmentTopicSelectBinding(Object bindingComponent, View root, int localFieldCount
    , android.view.View appBarLayout
    , android.widget.ImageView clearButton
    , android.widget.TextView createButton
    , android.widget.FrameLayout customFrame
    , androidx.recyclerview.widget.RecyclerView productListView
    , android.widget.EditText searchInput
    , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    , android.view.View shadowView
    , android.widget.LinearLayout titleBar
    ) {
    super(bindingComponent, root, localFieldCount);
    this.clearButton = clearButton;
    this.searchInput = searchInput;

    this.rootLayout = rootLayout;
  }
}
