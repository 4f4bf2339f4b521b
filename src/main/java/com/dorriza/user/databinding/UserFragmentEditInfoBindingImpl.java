/*
 * Concrete binding for the info-editing layout, with no variables and no observed fields. The
 * constructor maps three slots: the root at 0, the items list at 1 and the confirm view at 2, per
 * the id table. It stores them, clears the root tag and requests a first rebind, which only resets
 * the dirty flag.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.user.R;

public class UserFragmentEditInfoBindingImpl extends UserFragmentEditInfoBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to the single bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public UserFragmentEditInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots, indices 0–2; the id table fills 1 and 2 and the root takes 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public UserFragmentEditInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The cast order must match the base constructor: slot 2 becomes confirmButton and slot 1
    // becomes infoItems.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // There is nothing to apply, so the pass just clears the flags under the same lock the setters
    // use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dorriza.user.R.id.infoItems, 1);
    sViewsWithIds.put(com.dorriza.user.R.id.confirm, 2);
  }
}
