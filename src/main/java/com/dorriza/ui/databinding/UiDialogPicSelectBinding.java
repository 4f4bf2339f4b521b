/*
 * Abstract base binding that holds the two TextView buttons and a PicSelectModel. setModel is left
 * to the subclass, and getModel just returns mModel.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.pictureSelect.PicSelectModel;

public abstract class UiDialogPicSelectBinding extends ViewDataBinding {
  public final TextView leftButton;

  public final TextView rightButton;

  /**
   * Written by the subclass's setModel; it is null until a model is set.
   */
  public PicSelectModel mModel;

  public UiDialogPicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftButton, TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setModel(PicSelectModel model);

  public PicSelectModel getModel() {
    return mModel;
  }
}
