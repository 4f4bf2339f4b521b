/*
 * Concrete binding for the protocol dialog layout, which has no variables and no observed fields.
 * Construction maps six view slots and marks the binding dirty. Slot 0 is the ConstraintLayout
 * root, and slots 1–5 are found through the id table below. executeBindings only clears the dirty
 * flag, so each rebind has nothing to push into the views.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.user.R;

public class UserDialogProtocolBindingImpl extends UserDialogProtocolBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  /**
   * Every bit is set until invalidateAll runs, so hasPendingBindings reports true even before the
   * constructor finishes.
   */
  public long mDirtyFlags = -1L;

  public UserDialogProtocolBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 is the slot count, indices 0 to 5: the root takes 0 and the id table fills 1 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public UserDialogProtocolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the id table: 5 is passed as submit, 1 as title, 4 as the protocol text,
    // 3 as the choice icon and 2 as the group.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules a pass; with no variables that pass only resets the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock makes hasPendingBindings return false once the pass has run.
      mDirtyFlags = 0;
    }
  }
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.user_protocol_group, 2);
    sViewsWithIds.put(R.id.user_protocol_choose, 3);
    sViewsWithIds.put(R.id.user_protocol, 4);
    sViewsWithIds.put(R.id.submit, 5);
  }
}
