/*
 * Resolves data-binding requests for three layouts of this module. It turns an R.layout id into a
 * local code, checks the root view's "layout/<name>_0" tag and builds the matching binding class.
 * Layout ids it does not own get null, and collectDependencies lists the six library mappers
 * consulted for those. getLayoutId maps a tag string back to its resource id, and
 * convertBrIdToString names only the _all variable.
 */
package com.talberia.user.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.app.databinding.CellBannerAndModuleBindingImpl;
import com.talberia.user.app.databinding.FragmentSettingBindingImpl;
import com.talberia.user.app.databinding.ViewItemSysListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes begin at 1 because 0 is what SparseIntArray.get returns for an unknown layout id.
   */
  private static final int LAYOUT_CELLBANNERANDMODULE = 1;

  private static final int LAYOUT_FRAGMENTSETTING = 2;

  private static final int LAYOUT_VIEWITEMSYSLIST = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.cell_banner_and_module, LAYOUT_CELLBANNERANDMODULE);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.view_item_sys_list, LAYOUT_VIEWITEMSYSLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the six dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalvolix.cyclicdecor.DataBinderMapperImpl());
    result.add(new com.dorriza.amap.DataBinderMapperImpl());
    result.add(new com.dorriza.app.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A code of 0 means the layout is not one of the three here, so the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CELLBANNERANDMODULE: {
          // For example, R.layout.cell_banner_and_module maps to code 1, and a root tagged
          // "layout/cell_banner_and_module_0" produces a CellBannerAndModuleBindingImpl; any other
          // non-null tag throws.
          if ("layout/cell_banner_and_module_0".equals(tag)) {
            return new CellBannerAndModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_banner_and_module is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSYSLIST: {
          if ("layout/view_item_sys_list_0".equals(tag)) {
            return new ViewItemSysListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_sys_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root overload builds no binding: it returns null for empty input and, after
    // checking the first view's tag for a known layout, returns null again.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Null and unmapped tags both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/cell_banner_and_module_0", R.layout.cell_banner_and_module);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/view_item_sys_list_0", R.layout.view_item_sys_list);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every id except 0 returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
