/*
 * Connects a HomeModel's three observables to the home layout: the location text, the sort-type
 * text, and a flag passed to setGone for one plain View. Changes arrive through setModel or
 * onFieldChange. Each ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * snapshots and clears those bits, re-reads only the observables whose bits are set, re-registers
 * listeners on them and pushes the values into the views. Construction maps the view tree once and
 * then invalidates everything, so the first pass binds every value.
 */
package com.talberia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.R;

/**
 * Binding for the home fragment. Dirty bits: 0x1 sortIndex, 0x2 sortType, 0x4 city, 0x8 model
 * replaced, 0x10 full invalidation.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 4 to 12 of the bindings array. Slots 0 to 3 are the views that receive
   * bound values, and mapBindings finds them through their binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 4);
    sViewsWithIds.put(R.id.search, 5);
    sViewsWithIds.put(R.id.icon, 6);
    sViewsWithIds.put(R.id.edit, 7);
    sViewsWithIds.put(R.id.scan, 8);
    sViewsWithIds.put(R.id.jobType, 9);
    sViewsWithIds.put(R.id.filter, 10);
    sViewsWithIds.put(R.id.content, 11);
    sViewsWithIds.put(R.id.other, 12);
  }

  public final LinearLayout mboundView0;

  public final View mboundView1;

  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x10. Every read
   * and write is done under synchronized(this), so setting bits and snapshotting them never
   * interleave.
   */
  public long mDirtyFlags = -1L;

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is the size of the bindings array, one slot for each index from 0 to 12 that the other
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 is the number of observable fields tracked locally (sortIndex, sortType, city), matching
    // the registration ids 0 to 2 used below.
    super(bindingComponent, root, 3
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
    // Location, the root, slot 1 and sortType carry model values, and their tags are cleared once
    // mapBindings has located them.
    this.location.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.sortType.setTag(null);
    setRootTag(root);
    // No field bit is set yet, so this forces the first executeBindings to read all three
    // observables.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask in executeBindings, so all three observables are re-read and
        // re-registered.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, even a single field-change bit, means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 31 is the only variable id this layout accepts. Any other id returns false and leaves the
    // binding unchanged.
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
      // Bit 0x8 forces all three observable branches to run, so listeners move from the old
      // model's observables to the new one's. With a null model every observable is null, both
      // texts become null and setGone receives true.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers are the local field ids passed to updateRegistration in executeBindings: 0 for
    // the sort index, 1 for the getSortLabel field and 2 for the getLocationLabel field. An
    // unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelSortIndex((androidx.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeModelSortIndex(androidx.databinding.ObservableInt Model, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the bit. Returning true makes the base
    // class schedule a rebind, while false ignores the notification.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelSearchText(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeModelCity(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen together under the lock, so bits set while the pass runs are
      // kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String modelCityGet = null;
        boolean modelSortIndexEq0 = false;
        androidx.databinding.ObservableField<java.lang.String> modelSearchText = null;
        androidx.databinding.ObservableField<java.lang.String> modelCity = null;
        androidx.databinding.ObservableInt modelSortIndex = null;
        int modelSortIndexGet = 0;
        com.talberia.user.ui.fragment.home.HomeModel model = mModel;
        java.lang.String modelSearchTextGet = null;

        // 0x1f covers all five bits, so with none set nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 means sort index changed, model replaced, or full invalidation. For
                // example, a city change sets only 0x4, and 0x4 & 0x19 is 0, so this branch and
                // the setGone call are skipped.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.sortIndex
                            modelSortIndex = model.getSortIndex();
                        }
                        // Registering under id 0 routes later changes of this ObservableInt to
                        // onFieldChange with localFieldId 0. A null value drops any earlier
                        // listener for that id.
                        updateRegistration(0, modelSortIndex);
                }
                // The text shown in sortType comes from the observable returned by getSortLabel,
                // registered under id 1.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (model != null) {
                            // read model.searchText
                            modelSearchText = model.getSortLabel();
                        }
                        updateRegistration(1, modelSearchText);


                        if (modelSearchText != null) {
                            // read model.sortType.get()
                            modelSearchTextGet = modelSearchText.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (model != null) {
                            // read model.city
                            modelCity = model.getLocationLabel();
                        }
                        // Id 2 ties the location-label observable to onChangeModelCity, which sets
                        // bit 0x4.
                        updateRegistration(2, modelCity);


                        if (modelCity != null) {
                            // read model.city.get()
                            modelCityGet = modelCity.get();
                        }
                }


                // A missing model or observable counts as index 0. For example, index 0 yields
                // true and index 3 yields false.
                if ((dirtyFlags & 0x19L) != 0) {


                        // read model.sortIndex.get()
                        modelSortIndexGet = (modelSortIndex != null) ? modelSortIndex.get() : 0;


                        // read (model.sortIndex.get()) == (0)
                        modelSortIndexEq0 = (modelSortIndexGet) == (0);
                }
        }
        // The write phase repeats each read mask, so a view is touched only when its value was
        // recomputed in this pass. Otherwise the locals would still hold their null or false
        // defaults.
        if ((dirtyFlags & 0x1cL) != 0) {

            // modelCityGet stays null when the model or its field is absent, so the location text
            // is then set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, modelCityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.mboundView1, modelSortIndexEq0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortType, modelSearchTextGet);
        }
  }
}
// flag mapping
//   flag 0 (0x1L): model.sortIndex
//   flag 1 (0x2L): model.searchText
//   flag 2 (0x4L): model.city
//   flag 3 (0x8L): model
//   flag 4 (0x10L): null
