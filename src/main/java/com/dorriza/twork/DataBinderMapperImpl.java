/*
 * Resolves this module's data-binding layouts to their binding classes. Two lookups tie layout
 * resource ids to the tag strings on layout roots. INTERNAL_LAYOUT_ID_LOOKUP turns a resource id
 * into a local index from 1 to 11 for the switch in getDataBinder, and InnerLayoutIdLookup turns a
 * tag back into a resource id. Layouts or BR ids this class does not know yield null or 0, which
 * leaves them to the mappers returned by collectDependencies. InnerBrLookup gives names to the BR
 * ids used here.
 */
package com.dorriza.twork;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.twork.databinding.TwBViewItemOrderBindingImpl;
import com.dorriza.twork.databinding.TwViewDateBindingImpl;
import com.dorriza.twork.databinding.TwViewItemDateBindingImpl;
import com.dorriza.twork.databinding.TwViewItemJobTypeBindingImpl;
import com.dorriza.twork.databinding.TwViewItemOrderBindingImpl;
import com.dorriza.twork.databinding.TwViewItemPlanBindingImpl;
import com.dorriza.twork.databinding.TwViewItemTagBindingImpl;
import com.dorriza.twork.databinding.TwViewJobTypeBindingImpl;
import com.dorriza.twork.databinding.TwViewOtherBindingImpl;
import com.dorriza.twork.databinding.TwViewTabBindingImpl;
import com.dorriza.twork.databinding.TwViewTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder reads 0 as a layout that is not handled here.
   */
  private static final int LAYOUT_TWBVIEWITEMORDER = 1;

  private static final int LAYOUT_TWVIEWDATE = 2;

  private static final int LAYOUT_TWVIEWITEMDATE = 3;

  private static final int LAYOUT_TWVIEWITEMJOBTYPE = 4;

  private static final int LAYOUT_TWVIEWITEMORDER = 5;

  private static final int LAYOUT_TWVIEWITEMPLAN = 6;

  private static final int LAYOUT_TWVIEWITEMTAG = 7;

  private static final int LAYOUT_TWVIEWJOBTYPE = 8;

  private static final int LAYOUT_TWVIEWOTHER = 9;

  private static final int LAYOUT_TWVIEWTAB = 10;

  private static final int LAYOUT_TWVIEWTOP = 11;

  // Maps layout resource ids to the local binding indices used below.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Keys are R.layout ids and values are the local indices; the eleven entries match the initial
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_b_view_item_order, LAYOUT_TWBVIEWITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_date, LAYOUT_TWVIEWDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_item_date, LAYOUT_TWVIEWITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_item_job_type, LAYOUT_TWVIEWITEMJOBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_item_order, LAYOUT_TWVIEWITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_item_plan, LAYOUT_TWVIEWITEMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_item_tag, LAYOUT_TWVIEWITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_job_type, LAYOUT_TWVIEWJOBTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_other, LAYOUT_TWVIEWOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_tab, LAYOUT_TWVIEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tw_view_top, LAYOUT_TWVIEWTOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent and comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each layout handled here needs its root tag to check the binding, so an untagged view
      // fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.tw_view_tab looks up to 10, and its view must carry the tag
      // layout/tw_view_tab_0 to get a TwViewTabBindingImpl. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_TWBVIEWITEMORDER: {
          if ("layout/tw_b_view_item_order_0".equals(tag)) {
            return new TwBViewItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_b_view_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWDATE: {
          if ("layout/tw_view_date_0".equals(tag)) {
            return new TwViewDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_date is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWITEMDATE: {
          if ("layout/tw_view_item_date_0".equals(tag)) {
            return new TwViewItemDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWITEMJOBTYPE: {
          if ("layout/tw_view_item_job_type_0".equals(tag)) {
            return new TwViewItemJobTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_item_job_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWITEMORDER: {
          if ("layout/tw_view_item_order_0".equals(tag)) {
            return new TwViewItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWITEMPLAN: {
          if ("layout/tw_view_item_plan_0".equals(tag)) {
            return new TwViewItemPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_item_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWITEMTAG: {
          if ("layout/tw_view_item_tag_0".equals(tag)) {
            return new TwViewItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWJOBTYPE: {
          if ("layout/tw_view_job_type_0".equals(tag)) {
            return new TwViewJobTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_job_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWOTHER: {
          if ("layout/tw_view_other_0".equals(tag)) {
            return new TwViewOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_other is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWTAB: {
          if ("layout/tw_view_tab_0".equals(tag)) {
            return new TwViewTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_TWVIEWTOP: {
          if ("layout/tw_view_top_0".equals(tag)) {
            return new TwViewTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tw_view_top is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup, so the caller can try another mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root overload returns null for a null or empty array before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws, and no
      // binding is built here, so every path that does not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: layout/tw_view_top_0 gives R.layout.tw_view_top, while an unknown tag finds null
    // and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id not listed in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds the four BR ids declared in BR, each with its string name for convertBrIdToString.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

    static {
      sKeys.put(BR.all, "_all");
      // BR.viewModelId takes its number from the base module's BR.item, so this name is returned
      // for that item id.
      sKeys.put(BR.viewModelId, "viewModelId");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.state, "state");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three dependent mappers added below: the data-binding base adapters and
    // the mappers of the base and ui modules, which resolve their own layouts and BR ids.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    /**
     * The tag-level reverse of INTERNAL_LAYOUT_ID_LOOKUP: each key is a tag string checked in
     * getDataBinder, and each value is its R.layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/tw_b_view_item_order_0", R.layout.tw_b_view_item_order);
      sKeys.put("layout/tw_view_date_0", R.layout.tw_view_date);
      sKeys.put("layout/tw_view_item_date_0", R.layout.tw_view_item_date);
      sKeys.put("layout/tw_view_item_job_type_0", R.layout.tw_view_item_job_type);
      sKeys.put("layout/tw_view_item_order_0", R.layout.tw_view_item_order);
      sKeys.put("layout/tw_view_item_plan_0", R.layout.tw_view_item_plan);
      sKeys.put("layout/tw_view_item_tag_0", R.layout.tw_view_item_tag);
      sKeys.put("layout/tw_view_job_type_0", R.layout.tw_view_job_type);
      sKeys.put("layout/tw_view_other_0", R.layout.tw_view_other);
      sKeys.put("layout/tw_view_tab_0", R.layout.tw_view_tab);
      sKeys.put("layout/tw_view_top_0", R.layout.tw_view_top);
    }
  }
}
