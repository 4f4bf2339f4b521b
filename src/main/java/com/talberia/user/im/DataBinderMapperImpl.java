/*
 * Maps the im_session_top layout to its binding class for the data binding runtime, and passes
 * other layouts on to the dependency mappers. A layout resource id is first turned into a small
 * local number through layoutIdMap. getDataBinder then checks the root view's tag before it builds
 * ImSessionTopBindingImpl. getLayoutId goes the other way, from a tag string back to the resource
 * id, and convertBrIdToString turns binding variable ids into names.
 */
package com.talberia.user.im;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.im.databinding.ImSessionTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for any key it lacks, so a layout id not put here fails the "> 0"
   * checks in both getDataBinder overloads.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.im_session_top, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.im.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Layout inflation writes a tag on the root that names the layout file it came from. A
      // missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag "layout/im_session_top_0" is accepted. Any other non-null tag
          // throws IllegalArgumentException, and the message includes the tag it received.
          if ("layout/im_session_top_0".equals(tag)) {
            return new ImSessionTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_session_top is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the id. For example, an unmapped id
    // reads 0 from layoutIdMap and skips straight to this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int  layoutId) {
    // A null or empty array returns null before any map lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // For the mapped layout, the first view must carry a tag. No case builds a binding from
    // several views, so this overload ends either in the exception or in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from sKeys both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/im_session_top_0", com.talberia.user.im.R.layout.im_session_top);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the only key stored, so every other id returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
