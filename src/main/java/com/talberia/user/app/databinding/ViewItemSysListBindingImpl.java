/*
 * Binds a String to the single TextView of a list-item layout. setText, or setVariable with
 * BR.text, stores the value, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, then writes the text when either the text bit or the catch-all bit 0x2
 * from invalidateAll is set.
 */
package com.talberia.user.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talberia.user.app.BR;

public class ViewItemSysListBindingImpl extends ViewItemSysListBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view in this layout is looked up by id; the bindings array holds only the root
   * and the TextView.
   */
  public static final SparseIntArray sViewsWithIds = null;
  public final LinearLayout mboundView0;
  public final TextView mboundView1;

  public ViewItemSysListBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Two slots: the LinearLayout root and the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ViewItemSysListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone still passes the 0x3 mask in executeBindings, so the first pass writes mText
      // even if setText was never called, when it is still null.
      mDirtyFlags = 0x2L;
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
    if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      // Ids other than BR.text are refused, so the caller learns the variable is unknown to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = mText;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null text is passed on to TextViewBindingAdapter unchanged.
        TextViewBindingAdapter.setText(this.mboundView1, text);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
