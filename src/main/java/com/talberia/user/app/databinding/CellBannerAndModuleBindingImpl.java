/*
 * Binds an AppBothModel to a layout by showing or hiding its card view according to the model's
 * haveBanner ObservableBoolean. setModel, and changes to the observed boolean, set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object's
 * lock, re-registers the observable and applies visibility through ViewAdapterKt.setVisible.
 * invalidateAll sets the catch-all bit, so the first pass always runs.
 */
package com.talberia.user.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.ui.cell.bam.AppBothModel;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.talberia.user.app.BR;
import com.talberia.user.app.R;

public class CellBannerAndModuleBindingImpl extends CellBannerAndModuleBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Index 2 of the bindings array holds the view found by this id; indexes 0 and 1 are the root
    // and the card view, whose tags the constructor clears.
    sViewsWithIds.put(R.id.bannerLayout, 2);
  }
  public final LinearLayout mboundView0;
  public final CardView cardView;

  public CellBannerAndModuleBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Three slots: root, card view and banner layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public CellBannerAndModuleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves registration slot 0 for the haveBanner observable.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.cardView = (CardView) bindings[1];
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the catch-all flag; executeBindings tests the mask 0x7, so any set bit
      // refreshes the card visibility.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((AppBothModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the observable registered in executeBindings; other slots report no change.
        return onChangeModelEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeModelEnabled(ObservableBoolean ModelEnabled, int fieldId) {
    // Only a change reported as BR._all marks the binding dirty; more specific field ids return
    // false and leave the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }


  public void setModel(AppBothModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Sets bit 0x2 and requests a rebind, so a new model is read on the next pass even if its
    // observable has not changed.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the pass sets
      // fresh bits for a later pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppBothModel model = mModel;
    boolean modelEnabled = false;
    ObservableBoolean modelEnabled1 = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (model != null) {
            // read model.haveBanner
            modelEnabled1 = model.getHaveBanner();
        }
        // Re-registering slot 0 moves observation to the current model's boolean, or drops it when
        // the model or its boolean is null.
        updateRegistration(0, modelEnabled1);

        if (modelEnabled1 != null) {
            // read model.haveBanner.get()
            modelEnabled = modelEnabled1.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // With a null model or a null observable, modelEnabled stays false, so setVisible receives
        // false.
        ViewAdapterKt.setVisible(this.cardView, modelEnabled);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): model.enabled
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
