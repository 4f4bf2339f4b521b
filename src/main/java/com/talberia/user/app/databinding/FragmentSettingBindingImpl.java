/*
 * Binds the settings layout, which has no binding variables or expressions. It locates nine text
 * views by id, passes them to the base class, and otherwise does only the dirty-flag bookkeeping.
 * executeBindings just clears the flags, and onFieldChange never reports a change.
 */
package com.talberia.user.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.app.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Indexes 1 through 9 are the views found by id; index 0 is the root.
    sViewsWithIds.put(R.id.commentApp, 1);
    sViewsWithIds.put(R.id.checkUpdate, 2);
    sViewsWithIds.put(R.id.about, 3);
    sViewsWithIds.put(R.id.changePwd, 4);
    sViewsWithIds.put(R.id.cancellation, 5);
    sViewsWithIds.put(R.id.userProtocol, 6);
    sViewsWithIds.put(R.id.privicy, 7);
    sViewsWithIds.put(R.id.feedback, 8);
    sViewsWithIds.put(R.id.logout, 9);
  }
  public final ConstraintLayout mboundView0;

  public FragmentSettingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Ten slots: the root plus the nine views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of bindings indexes here must match the base constructor's parameters. For
    // example, index 3 (R.id.about) fills about, index 7 (R.id.privicy) fills privicy and index 6
    // (R.id.userProtocol) fills userProtocol.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag("layout/app_fragment_setting_0");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One catch-all bit is enough because nothing in this layout depends on data.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings return false after a pass has run.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
