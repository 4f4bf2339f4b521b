/*
 * Routes data-binding requests for nine layouts of this module to their binding classes, and
 * through collectDependencies to the mappers of the libraries the module builds on. A layout
 * resource id is first turned into a small local code by layoutIds, and that code picks a switch
 * branch. The root view's tag must then equal the expected "layout/<name>_0" string before the
 * binding is built. getLayoutId does the reverse lookup from such a tag string to the resource id,
 * and convertBrIdToString maps binding variable ids back to names. All lookup tables are static
 * and are filled once, by static initializers, when the class loads.
 */
package com.talberia.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.databinding.FragmentHomeBindingImpl;
import com.talberia.user.databinding.FragmentMineBindingImpl;
import com.talberia.user.databinding.ViewCategoryPanelBindingImpl;
import com.talberia.user.databinding.ViewFliterHomePanelBindingImpl;
import com.talberia.user.databinding.ViewItemFilterBindingImpl;
import com.talberia.user.databinding.ViewItemHomePlanTypeBindingImpl;
import com.talberia.user.databinding.ViewItemServerBindingImpl;
import com.talberia.user.databinding.ViewMainOtherBindingImpl;
import com.talberia.user.databinding.ViewMineServerCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
   * mean a layout this mapper does not own.
   */
  private static final int LAYOUT_FRAGMENTHOME = 1;

  private static final int LAYOUT_FRAGMENTMINE = 2;

  private static final int LAYOUT_VIEWCATEGORYPANEL = 3;

  private static final int LAYOUT_VIEWFLITERHOMEPANEL = 4;

  private static final int LAYOUT_VIEWITEMFILTER = 5;

  private static final int LAYOUT_VIEWITEMHOMEPLANTYPE = 6;

  private static final int LAYOUT_VIEWITEMSERVER = 7;

  private static final int LAYOUT_VIEWMAINOTHER = 8;

  private static final int LAYOUT_VIEWMINESERVERCARD = 9;

  /**
   * Maps each R.layout id to the local code used by the switch in getDataBinder; the initial
   * capacity matches its nine entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutIds.put(R.layout.view_category_panel, LAYOUT_VIEWCATEGORYPANEL);
    layoutIds.put(R.layout.view_fliter_home_panel, LAYOUT_VIEWFLITERHOMEPANEL);
    layoutIds.put(R.layout.view_item_filter, LAYOUT_VIEWITEMFILTER);
    layoutIds.put(R.layout.view_item_home_plan_type, LAYOUT_VIEWITEMHOMEPLANTYPE);
    layoutIds.put(R.layout.view_item_server, LAYOUT_VIEWITEMSERVER);
    layoutIds.put(R.layout.view_main_other, LAYOUT_VIEWMAINOTHER);
    layoutIds.put(R.layout.view_mine_server_card, LAYOUT_VIEWMINESERVERCARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the seventeen mappers added below; the returned list is how the
    // data-binding runtime reaches mappers for layouts this class does not handle.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvolix.cyclicdecor.DataBinderMapperImpl());
    result.add(new com.dorriza.amap.DataBinderMapperImpl());
    result.add(new com.dorriza.app.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.content.DataBinderMapperImpl());
    result.add(new com.dorriza.im.DataBinderMapperImpl());
    result.add(new com.dorriza.role.DataBinderMapperImpl());
    result.add(new com.dorriza.twork.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    result.add(new com.dorriza.unimini.DataBinderMapperImpl());
    result.add(new com.dorriza.user.DataBinderMapperImpl());
    result.add(new com.talberia.corp.twork.DataBinderMapperImpl());
    result.add(new com.talberia.user.app.DataBinderMapperImpl());
    result.add(new com.talberia.user.im.DataBinderMapperImpl());
    result.add(new com.talberia.user.user.DataBinderMapperImpl());
    result.add(new me.alnerix.intensify.image.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, skips the switch and falls through to the final return
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout id whose root view has no tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          // Each branch accepts only the exact "_0" tag for its layout. For example,
          // R.layout.fragment_home gives code 1, and a root tagged "layout/fragment_home_0" yields
          // a FragmentHomeBindingImpl. Any other non-null tag throws IllegalArgumentException
          // naming the layout and the tag received.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCATEGORYPANEL: {
          if ("layout/view_category_panel_0".equals(tag)) {
            return new ViewCategoryPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_category_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFLITERHOMEPANEL: {
          if ("layout/view_fliter_home_panel_0".equals(tag)) {
            return new ViewFliterHomePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_fliter_home_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMFILTER: {
          if ("layout/view_item_filter_0".equals(tag)) {
            return new ViewItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMHOMEPLANTYPE: {
          if ("layout/view_item_home_plan_type_0".equals(tag)) {
            return new ViewItemHomePlanTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_home_plan_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSERVER: {
          if ("layout/view_item_server_0".equals(tag)) {
            return new ViewItemServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_server is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAINOTHER: {
          if ("layout/view_main_other_0".equals(tag)) {
            return new ViewMainOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_other is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMINESERVERCARD: {
          if ("layout/view_mine_server_card_0".equals(tag)) {
            return new ViewMineServerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mine_server_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not keys of layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; once that check passes, this overload returns null
      // for known and unknown layouts alike.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unrecognised tag.
    if (tag == null) {
      return 0;
    }
    // A tag absent from sKeys gives null, which becomes 0; otherwise the stored resource id is
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse table from "layout/<name>_0" tag strings to R.layout ids, the opposite direction of
   * the tag checks in getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/view_category_panel_0", R.layout.view_category_panel);
      sKeys.put("layout/view_fliter_home_panel_0", R.layout.view_fliter_home_panel);
      sKeys.put("layout/view_item_filter_0", R.layout.view_item_filter);
      sKeys.put("layout/view_item_home_plan_type_0", R.layout.view_item_home_plan_type);
      sKeys.put("layout/view_item_server_0", R.layout.view_item_server);
      sKeys.put("layout/view_main_other_0", R.layout.view_main_other);
      sKeys.put("layout/view_mine_server_card_0", R.layout.view_mine_server_card);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so every other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the single variable id this mapper can name.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
