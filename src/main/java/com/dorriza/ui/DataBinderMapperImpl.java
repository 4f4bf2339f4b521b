/*
 * Turns Android layout resource ids and root-view tags into typed view-binding objects for the
 * layouts of this UI package, and turns binding-variable ids back into their names. getDataBinder
 * first converts a layout resource id to a dense local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag against the one string that layout expects, and only then builds
 * the matching binding class. getLayoutId runs the opposite way, from a tag string to a resource
 * id, through InnerLayoutIdLookup. The static tables are filled once at class initialization and
 * only read afterwards, so the three layout tables and the switch must list the same 31 layouts
 * for lookups in both directions to agree.
 */
package com.dorriza.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.databinding.UiActivityBaseMainBindingImpl;
import com.dorriza.ui.databinding.UiActivityImageViewerBindingImpl;
import com.dorriza.ui.databinding.UiBaseFragmentAppBarBindingImpl;
import com.dorriza.ui.databinding.UiBaseFragmentAppBarViewpagerBindingImpl;
import com.dorriza.ui.databinding.UiBaseViewpagerBindingImpl;
import com.dorriza.ui.databinding.UiBottomListDialogBindingImpl;
import com.dorriza.ui.databinding.UiCellTabAppBarBindingImpl;
import com.dorriza.ui.databinding.UiCellWebBindingImpl;
import com.dorriza.ui.databinding.UiDialogActionBindingImpl;
import com.dorriza.ui.databinding.UiDialogAddressPickerBindingImpl;
import com.dorriza.ui.databinding.UiDialogDatePickerBindingImpl;
import com.dorriza.ui.databinding.UiDialogInfiniteLoadingBindingImpl;
import com.dorriza.ui.databinding.UiDialogMatchLoadingBindingImpl;
import com.dorriza.ui.databinding.UiDialogPicSelectBindingImpl;
import com.dorriza.ui.databinding.UiDialogSelectListBindingImpl;
import com.dorriza.ui.databinding.UiDialogTimePickerBindingImpl;
import com.dorriza.ui.databinding.UiDialogUploadLoadingBindingImpl;
import com.dorriza.ui.databinding.UiFragmentListBindingImpl;
import com.dorriza.ui.databinding.UiFragmentStreamBindingImpl;
import com.dorriza.ui.databinding.UiFragmentTab2BindingImpl;
import com.dorriza.ui.databinding.UiFragmentTabBindingImpl;
import com.dorriza.ui.databinding.UiFragmentTabPageBindingImpl;
import com.dorriza.ui.databinding.UiSexDialogBindingImpl;
import com.dorriza.ui.databinding.UiViewCellLayoutBindingImpl;
import com.dorriza.ui.databinding.UiViewItemActionBindingImpl;
import com.dorriza.ui.databinding.UiViewItemBottomNavBindingImpl;
import com.dorriza.ui.databinding.UiViewItemEmptyBindingImpl;
import com.dorriza.ui.databinding.UiViewItemSelectBindingImpl;
import com.dorriza.ui.databinding.UiViewItemTextBindingImpl;
import com.dorriza.ui.databinding.UiViewItemViewerItemBindingImpl;
import com.dorriza.ui.databinding.UiViewTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper, which supplies the layout and variable-name
 * lookups overridden here; collectDependencies adds two further mappers alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run densely from 1 to 31, one per layout. Zero is never used, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as unknown layout.
   */
  private static final int LAYOUT_UIACTIVITYBASEMAIN = 1;

  private static final int LAYOUT_UIACTIVITYIMAGEVIEWER = 2;

  private static final int LAYOUT_UIBASEFRAGMENTAPPBAR = 3;

  private static final int LAYOUT_UIBASEFRAGMENTAPPBARVIEWPAGER = 4;

  private static final int LAYOUT_UIBASEVIEWPAGER = 5;

  private static final int LAYOUT_UIBOTTOMLISTDIALOG = 6;

  private static final int LAYOUT_UICELLTABAPPBAR = 7;

  private static final int LAYOUT_UICELLWEB = 8;

  private static final int LAYOUT_UIDIALOGACTION = 9;

  private static final int LAYOUT_UIDIALOGADDRESSPICKER = 10;

  private static final int LAYOUT_UIDIALOGDATEPICKER = 11;

  private static final int LAYOUT_UIDIALOGINFINITELOADING = 12;

  private static final int LAYOUT_UIDIALOGMATCHLOADING = 13;

  private static final int LAYOUT_UIDIALOGPICSELECT = 14;

  private static final int LAYOUT_UIDIALOGSELECTLIST = 15;

  private static final int LAYOUT_UIDIALOGTIMEPICKER = 16;

  private static final int LAYOUT_UIDIALOGUPLOADLOADING = 17;

  private static final int LAYOUT_UIFRAGMENTLIST = 18;

  private static final int LAYOUT_UIFRAGMENTSTREAM = 19;

  private static final int LAYOUT_UIFRAGMENTTAB = 20;

  private static final int LAYOUT_UIFRAGMENTTAB2 = 21;

  private static final int LAYOUT_UIFRAGMENTTABPAGE = 22;

  private static final int LAYOUT_UISEXDIALOG = 23;

  private static final int LAYOUT_UIVIEWCELLLAYOUT = 24;

  private static final int LAYOUT_UIVIEWITEMACTION = 25;

  private static final int LAYOUT_UIVIEWITEMBOTTOMNAV = 26;

  private static final int LAYOUT_UIVIEWITEMEMPTY = 27;

  private static final int LAYOUT_UIVIEWITEMSELECT = 28;

  private static final int LAYOUT_UIVIEWITEMTEXT = 29;

  private static final int LAYOUT_UIVIEWITEMVIEWERITEM = 30;

  /**
   * This is the highest code; 31 also sets the initial capacity of both layout tables, so adding a
   * layout means adding a constant with the next number as well as entries in every table and the
   * switch.
   */
  private static final int LAYOUT_UIVIEWTAB = 31;

  /**
   * Maps each R.layout id to its local code. It is public, static and mutable, so any entry put
   * here by other code changes which layouts getDataBinder recognizes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // This static block runs during class initialization, before any method of the class can run,
    // so getDataBinder never reads a half-filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_activity_base_main, LAYOUT_UIACTIVITYBASEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_activity_image_viewer, LAYOUT_UIACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_base_fragment_app_bar, LAYOUT_UIBASEFRAGMENTAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_base_fragment_app_bar_viewpager, LAYOUT_UIBASEFRAGMENTAPPBARVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_base_viewpager, LAYOUT_UIBASEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_bottom_list_dialog, LAYOUT_UIBOTTOMLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_cell_tab_app_bar, LAYOUT_UICELLTABAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_cell_web, LAYOUT_UICELLWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_action, LAYOUT_UIDIALOGACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_address_picker, LAYOUT_UIDIALOGADDRESSPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_date_picker, LAYOUT_UIDIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_infinite_loading, LAYOUT_UIDIALOGINFINITELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_match_loading, LAYOUT_UIDIALOGMATCHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_pic_select, LAYOUT_UIDIALOGPICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_select_list, LAYOUT_UIDIALOGSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_time_picker, LAYOUT_UIDIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_dialog_upload_loading, LAYOUT_UIDIALOGUPLOADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_fragment_list, LAYOUT_UIFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_fragment_stream, LAYOUT_UIFRAGMENTSTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_fragment_tab, LAYOUT_UIFRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_fragment_tab2, LAYOUT_UIFRAGMENTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_fragment_tab_page, LAYOUT_UIFRAGMENTTABPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_sex_dialog, LAYOUT_UISEXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_view_cell_layout, LAYOUT_UIVIEWCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_view_item_action, LAYOUT_UIVIEWITEMACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_view_item_bottom_nav, LAYOUT_UIVIEWITEMBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_view_item_empty, LAYOUT_UIVIEWITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_view_item_select, LAYOUT_UIVIEWITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_view_item_text, LAYOUT_UIVIEWITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_view_item_viewer_item, LAYOUT_UIVIEWITEMVIEWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ui_view_tab, LAYOUT_UIVIEWTAB);
  }

  /**
   * Builds two new mapper instances and a new list on every call, so the caller owns the result
   * and may change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper comes first and the com.dorriza.base mapper second. This list fixes
    // the order in which they appear to the caller.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding in two steps. Example: layoutId = R.layout.ui_view_tab maps to local code
   * 31; the view's tag must then equal "layout/ui_view_tab_0", and a UiViewTabBindingImpl is
   * returned for that view and component. A known layout whose tag differs throws, and an unknown
   * layout returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unrecognized layoutId yields 0 here, which fails the positive check below and sends
    // control straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a call with a foreign layout id never needs its
      // view to carry a tag.
      final Object tag = view.getTag();
      // For a recognized layout a missing tag is an error, not a miss: the method throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case keeps the same rule: the tag must equal "layout/" plus the layout's name plus
      // "_0" exactly, or an IllegalArgumentException is thrown that quotes the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_UIACTIVITYBASEMAIN: {
          // equals is called on the string literal, so a tag that is not a String, such as an
          // Integer, simply fails the comparison and reaches the throw below instead of raising a
          // ClassCastException.
          if ("layout/ui_activity_base_main_0".equals(tag)) {
            return new UiActivityBaseMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_activity_base_main is invalid. Received: " + tag);
        }
        case  LAYOUT_UIACTIVITYIMAGEVIEWER: {
          if ("layout/ui_activity_image_viewer_0".equals(tag)) {
            return new UiActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_UIBASEFRAGMENTAPPBAR: {
          if ("layout/ui_base_fragment_app_bar_0".equals(tag)) {
            return new UiBaseFragmentAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_base_fragment_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_UIBASEFRAGMENTAPPBARVIEWPAGER: {
          if ("layout/ui_base_fragment_app_bar_viewpager_0".equals(tag)) {
            return new UiBaseFragmentAppBarViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_base_fragment_app_bar_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_UIBASEVIEWPAGER: {
          if ("layout/ui_base_viewpager_0".equals(tag)) {
            return new UiBaseViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_base_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_UIBOTTOMLISTDIALOG: {
          if ("layout/ui_bottom_list_dialog_0".equals(tag)) {
            return new UiBottomListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_bottom_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UICELLTABAPPBAR: {
          if ("layout/ui_cell_tab_app_bar_0".equals(tag)) {
            return new UiCellTabAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_cell_tab_app_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_UICELLWEB: {
          if ("layout/ui_cell_web_0".equals(tag)) {
            return new UiCellWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_cell_web is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGACTION: {
          if ("layout/ui_dialog_action_0".equals(tag)) {
            return new UiDialogActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_action is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGADDRESSPICKER: {
          if ("layout/ui_dialog_address_picker_0".equals(tag)) {
            return new UiDialogAddressPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_address_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGDATEPICKER: {
          if ("layout/ui_dialog_date_picker_0".equals(tag)) {
            return new UiDialogDatePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_date_picker is invalid. Received: " + tag);
        }
        // The loading dialogs each have their own code and tag, so a view inflated from one
        // loading layout cannot be bound as another: a tag of "layout/ui_dialog_match_loading_0"
        // fails this case and throws.
        case  LAYOUT_UIDIALOGINFINITELOADING: {
          if ("layout/ui_dialog_infinite_loading_0".equals(tag)) {
            return new UiDialogInfiniteLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_infinite_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGMATCHLOADING: {
          if ("layout/ui_dialog_match_loading_0".equals(tag)) {
            return new UiDialogMatchLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_match_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGPICSELECT: {
          if ("layout/ui_dialog_pic_select_0".equals(tag)) {
            return new UiDialogPicSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_pic_select is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGSELECTLIST: {
          if ("layout/ui_dialog_select_list_0".equals(tag)) {
            return new UiDialogSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGTIMEPICKER: {
          if ("layout/ui_dialog_time_picker_0".equals(tag)) {
            return new UiDialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_UIDIALOGUPLOADLOADING: {
          if ("layout/ui_dialog_upload_loading_0".equals(tag)) {
            return new UiDialogUploadLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_dialog_upload_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_UIFRAGMENTLIST: {
          if ("layout/ui_fragment_list_0".equals(tag)) {
            return new UiFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_UIFRAGMENTSTREAM: {
          if ("layout/ui_fragment_stream_0".equals(tag)) {
            return new UiFragmentStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_fragment_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_UIFRAGMENTTAB: {
          if ("layout/ui_fragment_tab_0".equals(tag)) {
            return new UiFragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_fragment_tab is invalid. Received: " + tag);
        }
        // Matching is exact rather than by prefix, so a view tagged "layout/ui_fragment_tab_0"
        // passed with the tab2 layout id fails here and throws, even though the two names share a
        // prefix.
        case  LAYOUT_UIFRAGMENTTAB2: {
          if ("layout/ui_fragment_tab2_0".equals(tag)) {
            return new UiFragmentTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_fragment_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_UIFRAGMENTTABPAGE: {
          if ("layout/ui_fragment_tab_page_0".equals(tag)) {
            return new UiFragmentTabPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_fragment_tab_page is invalid. Received: " + tag);
        }
        // Each case builds a fresh binding object for the given view; no instance is cached or
        // reused between calls.
        case  LAYOUT_UISEXDIALOG: {
          if ("layout/ui_sex_dialog_0".equals(tag)) {
            return new UiSexDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_sex_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UIVIEWCELLLAYOUT: {
          if ("layout/ui_view_cell_layout_0".equals(tag)) {
            return new UiViewCellLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_cell_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UIVIEWITEMACTION: {
          if ("layout/ui_view_item_action_0".equals(tag)) {
            return new UiViewItemActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_item_action is invalid. Received: " + tag);
        }
        case  LAYOUT_UIVIEWITEMBOTTOMNAV: {
          if ("layout/ui_view_item_bottom_nav_0".equals(tag)) {
            return new UiViewItemBottomNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_item_bottom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_UIVIEWITEMEMPTY: {
          if ("layout/ui_view_item_empty_0".equals(tag)) {
            return new UiViewItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_item_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_UIVIEWITEMSELECT: {
          if ("layout/ui_view_item_select_0".equals(tag)) {
            return new UiViewItemSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_item_select is invalid. Received: " + tag);
        }
        case  LAYOUT_UIVIEWITEMTEXT: {
          if ("layout/ui_view_item_text_0".equals(tag)) {
            return new UiViewItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_UIVIEWITEMVIEWERITEM: {
          if ("layout/ui_view_item_viewer_item_0".equals(tag)) {
            return new UiViewItemViewerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_item_viewer_item is invalid. Received: " + tag);
        }
        // The last case covers local code 31. Any positive code without a case, possible only if
        // the public table gains a foreign entry, leaves the switch and returns null.
        case  LAYOUT_UIVIEWTAB: {
          if ("layout/ui_view_tab_0".equals(tag)) {
            return new UiViewTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_view_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, for example 0 or a
    // layout of another module; each recognized layout returns a binding or throws inside the
    // switch.
    return null;
  }

  /**
   * Array form for layouts with several root views. A null or empty array returns null at once. A
   * recognized layout whose first view has no tag throws; every other path returns null, since no
   * layout here is built from several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to a resource id. Example: "layout/ui_cell_web_0" gives
   * R.layout.ui_cell_web, while "layout/ui_cell_web_1" or any other unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, so a null input never reaches the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing: an absent key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable's name for a BR id, for example BR.viewModel gives "viewModel". An id
   * missing from the table returns null, since SparseArray.get has no default here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested static class it is initialized only on its first use, so this table is filled when
   * convertBrIdToString first runs rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 16 equals the number of entries put below, so the initial fill needs no growth.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(16);

    static {
      // BR._all is stored under the name "_all"; every other name is spelled exactly like its BR
      // field, and so the id-to-name mapping stays one to one.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionBarHeight, "actionBarHeight");
      sKeys.put(BR.bottomBlank, "bottomBlank");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.endOffset, "endOffset");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.offset, "offset");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.selectedColor, "selectedColor");
      sKeys.put(BR.showActionBar, "showActionBar");
      sKeys.put(BR.showBlank, "showBlank");
      sKeys.put(BR.tabIndex, "tabIndex");
      sKeys.put(BR.unselectedColor, "unselectedColor");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.visible, "visible");
    }
  }

  /**
   * Public, unlike the BR holder, so code outside this class may read the tag table directly; it
   * is initialized on first access, whether from getLayoutId or from elsewhere.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds the same 31 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of by resource
     * id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is exactly the literal that getDataBinder compares against, so a tag that
      // resolves here to a layout id passes that layout's check in the switch.
      sKeys.put("layout/ui_activity_base_main_0", R.layout.ui_activity_base_main);
      sKeys.put("layout/ui_activity_image_viewer_0", R.layout.ui_activity_image_viewer);
      sKeys.put("layout/ui_base_fragment_app_bar_0", R.layout.ui_base_fragment_app_bar);
      sKeys.put("layout/ui_base_fragment_app_bar_viewpager_0", R.layout.ui_base_fragment_app_bar_viewpager);
      sKeys.put("layout/ui_base_viewpager_0", R.layout.ui_base_viewpager);
      sKeys.put("layout/ui_bottom_list_dialog_0", R.layout.ui_bottom_list_dialog);
      sKeys.put("layout/ui_cell_tab_app_bar_0", R.layout.ui_cell_tab_app_bar);
      sKeys.put("layout/ui_cell_web_0", R.layout.ui_cell_web);
      sKeys.put("layout/ui_dialog_action_0", R.layout.ui_dialog_action);
      sKeys.put("layout/ui_dialog_address_picker_0", R.layout.ui_dialog_address_picker);
      sKeys.put("layout/ui_dialog_date_picker_0", R.layout.ui_dialog_date_picker);
      sKeys.put("layout/ui_dialog_infinite_loading_0", R.layout.ui_dialog_infinite_loading);
      sKeys.put("layout/ui_dialog_match_loading_0", R.layout.ui_dialog_match_loading);
      sKeys.put("layout/ui_dialog_pic_select_0", R.layout.ui_dialog_pic_select);
      sKeys.put("layout/ui_dialog_select_list_0", R.layout.ui_dialog_select_list);
      sKeys.put("layout/ui_dialog_time_picker_0", R.layout.ui_dialog_time_picker);
      sKeys.put("layout/ui_dialog_upload_loading_0", R.layout.ui_dialog_upload_loading);
      sKeys.put("layout/ui_fragment_list_0", R.layout.ui_fragment_list);
      sKeys.put("layout/ui_fragment_stream_0", R.layout.ui_fragment_stream);
      sKeys.put("layout/ui_fragment_tab_0", R.layout.ui_fragment_tab);
      sKeys.put("layout/ui_fragment_tab2_0", R.layout.ui_fragment_tab2);
      sKeys.put("layout/ui_fragment_tab_page_0", R.layout.ui_fragment_tab_page);
      sKeys.put("layout/ui_sex_dialog_0", R.layout.ui_sex_dialog);
      sKeys.put("layout/ui_view_cell_layout_0", R.layout.ui_view_cell_layout);
      sKeys.put("layout/ui_view_item_action_0", R.layout.ui_view_item_action);
      sKeys.put("layout/ui_view_item_bottom_nav_0", R.layout.ui_view_item_bottom_nav);
      sKeys.put("layout/ui_view_item_empty_0", R.layout.ui_view_item_empty);
      sKeys.put("layout/ui_view_item_select_0", R.layout.ui_view_item_select);
      sKeys.put("layout/ui_view_item_text_0", R.layout.ui_view_item_text);
      sKeys.put("layout/ui_view_item_viewer_item_0", R.layout.ui_view_item_viewer_item);
      // Last entry; a layout put into the switch without an entry here would bind correctly but
      // give 0 from getLayoutId.
      sKeys.put("layout/ui_view_tab_0", R.layout.ui_view_tab);
    }
  }
}
