/*
 * Abstract binding for a banner item. It receives an image view and a card but keeps only the
 * card, as a final non-null field that the subclass sets.
 */
package com.dorriza.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AppViewItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  public AppViewItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }
}
