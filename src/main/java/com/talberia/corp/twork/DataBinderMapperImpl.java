/*
 * Supplies data-binding lookups for this module: layout tags map to ids, binding ids map to names,
 * and four dependency mappers are listed for other modules. getDataBinder checks layoutTagRequired
 * first, and a layout id with no entry returns null. With that table created empty, both overloads
 * return null before reading any view. A layout with an entry still needs its root view to carry a
 * tag, or the call throws.
 */
package com.talberia.corp.twork;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutTagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four dependency mappers added below, so the list never has to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.twork.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id missing from the table reads as 0, which the check below treats as not handled
    // here.
    int tag = layoutTagRequired.get(layoutId, 0);
    if (tag <= 0) {
      return null;
    }
    // For a handled layout, a root view with no tag is treated as an error and throws rather than
    // returning null.
    Object tagObj = view.getTag();
    if (tagObj == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array returns null instead of
    // throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = layoutTagRequired.get(layoutId, 0);
    if (tag <= 0) {
      return null;
    }
    Object tagObj = views[0].getTag();
    if (tagObj == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that has no entry in the lookup map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and id 0 maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps layout tag strings to layout ids, and starts empty with a capacity of 0.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
