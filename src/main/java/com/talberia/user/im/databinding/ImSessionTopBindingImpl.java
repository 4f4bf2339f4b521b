/*
 * Binds the im_session_top layout. A static id table tells mapBindings which child views to
 * collect, the collected array feeds the base constructor, and mDirtyFlags records whether a
 * rebind is pending. The layout has no variables, so executeBindings only clears the flags.
 */
package com.talberia.user.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.im.R;

public class ImSessionTopBindingImpl extends ImSessionTopBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot in the bindings array that receives that view. Slot 0 holds the root
    // LinearLayout, which is why mapBindings is asked for 4 entries.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.im_notify_layout, 2);
    sViewsWithIds.put(R.id.im_open_notify, 3);
  }
  // views
  public final LinearLayout mboundView0;

  public ImSessionTopBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and returns the found views, indexed by the slots in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ImSessionTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields exist for onFieldChange to track.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The layout tag is removed from the bound LinearLayout, and setRootTag then links this
    // binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so the first rebind request runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks bit 0 so that hasPendingBindings reports pending work. Access is guarded by this object's monitor.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true until executeBindings resets the flags to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Returns false for every field id, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id, without storing the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The layout has no expressions to evaluate, so clearing the flags under the monitor is the
      // whole binding pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
