/*
 * Declares the views and the model variable of the publish-video layout's binding, for a concrete
 * subclass to fill. The constructor receives twelve views but keeps only addressView,
 * categoryView, coverView and qaView as fields, the four the subclass writes data to.
 * localFieldCount goes to ViewDataBinding and sizes its table of observable registrations.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentFragmentPublishVideoBinding extends ViewDataBinding {

  public final android.widget.TextView addressView;
  public final android.widget.TextView categoryView;
  public final android.widget.ImageView coverView;

  public final android.widget.TextView qaView;
  /**
   * Set by the subclass's setViewModel, which also marks the binding dirty. Assigning this field
   * directly schedules no rebind.
   */
  public com.dorriza.content.ui.fragment.publish.CtPublishModel model;
  public ContentFragmentPublishVideoBinding(Object bindingComponent, View root, int localFieldCount
    , android.view.View bgView
    , android.widget.TextView addressView
    , android.widget.TextView categoryView
    , android.widget.TextView contentAtTopic
    , android.widget.TextView contentAtUser
    , android.widget.ImageView coverView
    , androidx.cardview.widget.CardView coverViewBg
    , android.widget.EditText editText
    , android.widget.TextView contentQa
    , android.widget.TextView submitView
    , android.view.View view
    , android.widget.TextView qaView
    ) {
    super(bindingComponent, root, localFieldCount);
    this.addressView = addressView;
    this.categoryView = categoryView;
    this.coverView = coverView;

    this.qaView = qaView;
  }
}
