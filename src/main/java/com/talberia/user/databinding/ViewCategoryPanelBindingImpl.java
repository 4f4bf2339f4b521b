/*
 * Calls setVisible on the category panel's two text views, slots 1 and 2, with whether a
 * HomeModel's sort index equals 2. It tracks one observable. setModel and onFieldChange set bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits, then
 * re-reads and re-registers the index and applies the result to both views.
 */
package com.talberia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.R;

public class ViewCategoryPanelBindingImpl extends ViewCategoryPanelBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * grid and bg are found by id. Slots 0 to 2 are found through their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.grid, 3);
    sViewsWithIds.put(R.id.bg, 4);
  }

  public final LinearLayout rootLayout2;

  public long mDirtyFlags = -1L;

  public ViewCategoryPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the bindings array size, covering slots 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ViewCategoryPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the sort index registered under id 0. Slot 2 becomes confirm and slot 1
    // becomes reset.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.dorriza.ui.widget.OpenGridView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.confirm.setTag(null);
    this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.reset.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is full invalidation. Together with 0x2 (model replaced) and 0x1 (index changed) it
        // makes up the 0x7 mask in executeBindings.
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
    if (31 == variableId) {
      setModel((com.talberia.user.ui.fragment.home.HomeModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(com.talberia.user.ui.fragment.home.HomeModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Setting 0x2 makes the next pass re-read the index from the new model and move the listener
      // to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelSortIndex((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeModelSortIndex(androidx.databinding.ObservableInt Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        boolean modelSortIndexEq2 = false;
        androidx.databinding.ObservableInt modelSortIndex = null;
        com.talberia.user.ui.fragment.home.HomeModel model = mModel;
        int modelSortIndexGet = 0;

        // All three bits lead to the same single read, so any set bit triggers it.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.sortIndex
                    modelSortIndex = model.getSortIndex();
                }
                updateRegistration(0, modelSortIndex);


                // A missing model or observable leaves the index at 0, which yields false.
                if (modelSortIndex != null) {
                    // read model.sortIndex.get()
                    modelSortIndexGet = modelSortIndex.get();
                }


                // read (model.sortIndex.get()) == (2)
                modelSortIndexEq2 = (modelSortIndexGet) == (2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views get the same flag, true only when the index is exactly 2. For example,
            // index 2 gives true, while index 0 or 1 gives false.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.confirm, modelSortIndexEq2);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.reset, modelSortIndexEq2);
        }
  }
}
// flag mapping
//   flag 0 (0x1L): model.sortIndex
//   flag 1 (0x2L): model
//   flag 2 (0x4L): null
