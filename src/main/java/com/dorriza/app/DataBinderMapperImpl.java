/*
 * Turns Android layout resource IDs and root-view tag strings into the binding classes for this
 * module's 49 layouts. A layout ID is first mapped to a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. That index selects a switch case in getDataBinder, which checks the
 * view's tag string and then builds the matching binding. getLayoutId works the other way, from a
 * tag string back to a layout ID, through the nested InnerLayoutIdLookup map. Both tables are
 * static and filled once in static initializers, so all instances share them. collectDependencies
 * hands back four further mappers from other packages.
 */
package com.dorriza.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.databinding.AppActivityChangeTextSizeBindingImpl;
import com.dorriza.app.databinding.AppActivityCityChooseBindingImpl;
import com.dorriza.app.databinding.AppActivitySearchBindingImpl;
import com.dorriza.app.databinding.AppBannerAndModuleCellBindingImpl;
import com.dorriza.app.databinding.AppBaseUpgradleLayoutBindingImpl;
import com.dorriza.app.databinding.AppCellBannerBindingImpl;
import com.dorriza.app.databinding.AppCellModuleBindingImpl;
import com.dorriza.app.databinding.AppCellModulePageBindingImpl;
import com.dorriza.app.databinding.AppDialogAppBindingImpl;
import com.dorriza.app.databinding.AppDialogAppTopBindingImpl;
import com.dorriza.app.databinding.AppDialogTagTopBindingImpl;
import com.dorriza.app.databinding.AppFragmentCityBindingImpl;
import com.dorriza.app.databinding.AppFragmentFeedbackBindingImpl;
import com.dorriza.app.databinding.AppFragmentFqaBindingImpl;
import com.dorriza.app.databinding.AppFragmentQrCodeBindingImpl;
import com.dorriza.app.databinding.AppFragmentSearchBeforeBindingImpl;
import com.dorriza.app.databinding.AppFragmentSearchReadyBindingImpl;
import com.dorriza.app.databinding.AppFragmentSettingBindingImpl;
import com.dorriza.app.databinding.AppFragmentSysSettingBindingImpl;
import com.dorriza.app.databinding.AppLayoutBaseWebBindingImpl;
import com.dorriza.app.databinding.AppSearchActionBarBindingImpl;
import com.dorriza.app.databinding.AppSysListFragmentBindingImpl;
import com.dorriza.app.databinding.AppViewCityTopBindingImpl;
import com.dorriza.app.databinding.AppViewItemBannerBindingImpl;
import com.dorriza.app.databinding.AppViewItemCityBindingImpl;
import com.dorriza.app.databinding.AppViewItemCityGroupBindingImpl;
import com.dorriza.app.databinding.AppViewItemFeedPicBindingImpl;
import com.dorriza.app.databinding.AppViewItemHelpChildBindingImpl;
import com.dorriza.app.databinding.AppViewItemHelpGroupBindingImpl;
import com.dorriza.app.databinding.AppViewItemHelpSubChildBindingImpl;
import com.dorriza.app.databinding.AppViewItemInviteBindingImpl;
import com.dorriza.app.databinding.AppViewItemInviteGroupBindingImpl;
import com.dorriza.app.databinding.AppViewItemInviteGroupEmptyBindingImpl;
import com.dorriza.app.databinding.AppViewItemModuleBindingImpl;
import com.dorriza.app.databinding.AppViewItemQrcodeActionBindingImpl;
import com.dorriza.app.databinding.AppViewItemSearchHistoryBindingImpl;
import com.dorriza.app.databinding.AppViewItemSearchHotBindingImpl;
import com.dorriza.app.databinding.AppViewItemSysListBindingImpl;
import com.dorriza.app.databinding.AppViewItemSysSettingBindingImpl;
import com.dorriza.app.databinding.AppViewItemTagBindingImpl;
import com.dorriza.app.databinding.AppViewItemTagGroupBindingImpl;
import com.dorriza.app.databinding.AppViewItemWidgetTagBindingImpl;
import com.dorriza.app.databinding.AppViewProtocolBindingImpl;
import com.dorriza.app.databinding.AppViewQrCodeActionDefaultBindingImpl;
import com.dorriza.app.databinding.AppViewSearchTopBindingImpl;
import com.dorriza.app.databinding.AppViewTabBindingImpl;
import com.dorriza.app.databinding.AppViewTagBottomBindingImpl;
import com.dorriza.app.databinding.AppViewTagTopBindingImpl;
import com.dorriza.app.databinding.AppViewWidgetTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and holds no instance fields, so every
 * instance behaves the same and its methods only read the static tables filled during class
 * initialisation.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 49 with no gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not handle. Each index must have exactly one put in the static block and one case
   * label in the switch.
   */
  private static final int LAYOUT_APPACTIVITYCHANGETEXTSIZE = 1;

  private static final int LAYOUT_APPACTIVITYCITYCHOOSE = 2;

  private static final int LAYOUT_APPACTIVITYSEARCH = 3;

  private static final int LAYOUT_APPBANNERANDMODULECELL = 4;

  private static final int LAYOUT_APPBASEUPGRADLELAYOUT = 5;

  private static final int LAYOUT_APPCELLBANNER = 6;

  private static final int LAYOUT_APPCELLMODULE = 7;

  private static final int LAYOUT_APPCELLMODULEPAGE = 8;

  private static final int LAYOUT_APPDIALOGAPP = 9;

  private static final int LAYOUT_APPDIALOGAPPTOP = 10;

  private static final int LAYOUT_APPDIALOGTAGTOP = 11;

  private static final int LAYOUT_APPFRAGMENTCITY = 12;

  private static final int LAYOUT_APPFRAGMENTFEEDBACK = 13;

  private static final int LAYOUT_APPFRAGMENTFQA = 14;

  private static final int LAYOUT_APPFRAGMENTQRCODE = 15;

  private static final int LAYOUT_APPFRAGMENTSEARCHBEFORE = 16;

  private static final int LAYOUT_APPFRAGMENTSEARCHREADY = 17;

  private static final int LAYOUT_APPFRAGMENTSETTING = 18;

  private static final int LAYOUT_APPFRAGMENTSYSSETTING = 19;

  private static final int LAYOUT_APPLAYOUTBASEWEB = 20;

  private static final int LAYOUT_APPSEARCHACTIONBAR = 21;

  private static final int LAYOUT_APPSYSLISTFRAGMENT = 22;

  private static final int LAYOUT_APPVIEWCITYTOP = 23;

  private static final int LAYOUT_APPVIEWITEMBANNER = 24;

  private static final int LAYOUT_APPVIEWITEMCITY = 25;

  private static final int LAYOUT_APPVIEWITEMCITYGROUP = 26;

  private static final int LAYOUT_APPVIEWITEMFEEDPIC = 27;

  private static final int LAYOUT_APPVIEWITEMHELPCHILD = 28;

  private static final int LAYOUT_APPVIEWITEMHELPGROUP = 29;

  private static final int LAYOUT_APPVIEWITEMHELPSUBCHILD = 30;

  private static final int LAYOUT_APPVIEWITEMINVITE = 31;

  private static final int LAYOUT_APPVIEWITEMINVITEGROUP = 32;

  private static final int LAYOUT_APPVIEWITEMINVITEGROUPEMPTY = 33;

  private static final int LAYOUT_APPVIEWITEMMODULE = 34;

  private static final int LAYOUT_APPVIEWITEMQRCODEACTION = 35;

  private static final int LAYOUT_APPVIEWITEMSEARCHHISTORY = 36;

  private static final int LAYOUT_APPVIEWITEMSEARCHHOT = 37;

  private static final int LAYOUT_APPVIEWITEMSYSLIST = 38;

  private static final int LAYOUT_APPVIEWITEMSYSSETTING = 39;

  private static final int LAYOUT_APPVIEWITEMTAG = 40;

  private static final int LAYOUT_APPVIEWITEMTAGGROUP = 41;

  private static final int LAYOUT_APPVIEWITEMWIDGETTAG = 42;

  private static final int LAYOUT_APPVIEWPROTOCOL = 43;

  private static final int LAYOUT_APPVIEWQRCODEACTIONDEFAULT = 44;

  private static final int LAYOUT_APPVIEWSEARCHTOP = 45;

  private static final int LAYOUT_APPVIEWTAB = 46;

  private static final int LAYOUT_APPVIEWTAGBOTTOM = 47;

  private static final int LAYOUT_APPVIEWTAGTOP = 48;

  /**
   * 49 is both the highest index and the number of layouts, the same figure passed as initial
   * capacity to both lookup tables.
   */
  private static final int LAYOUT_APPVIEWWIDGETTAG = 49;

  /**
   * Maps R.layout IDs to the local indexes above. The 49 given to the constructor is only an
   * initial capacity, so adding layouts cannot overflow it. The array is public, static and
   * mutable, so any put into it changes what getDataBinder recognises for every instance.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Runs once when the class is initialised, before any method can read the array. Each R.layout
    // ID is a distinct resource ID, so every put adds a new key; putting the same key twice would
    // silently replace the earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_change_text_size, LAYOUT_APPACTIVITYCHANGETEXTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_city_choose, LAYOUT_APPACTIVITYCITYCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_search, LAYOUT_APPACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_banner_and_module_cell, LAYOUT_APPBANNERANDMODULECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_base_upgradle_layout, LAYOUT_APPBASEUPGRADLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_cell_banner, LAYOUT_APPCELLBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_cell_module, LAYOUT_APPCELLMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_cell_module_page, LAYOUT_APPCELLMODULEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_app, LAYOUT_APPDIALOGAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_app_top, LAYOUT_APPDIALOGAPPTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_dialog_tag_top, LAYOUT_APPDIALOGTAGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_city, LAYOUT_APPFRAGMENTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_feedback, LAYOUT_APPFRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_fqa, LAYOUT_APPFRAGMENTFQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_qr_code, LAYOUT_APPFRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_search_before, LAYOUT_APPFRAGMENTSEARCHBEFORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_search_ready, LAYOUT_APPFRAGMENTSEARCHREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_setting, LAYOUT_APPFRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_sys_setting, LAYOUT_APPFRAGMENTSYSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_layout_base_web, LAYOUT_APPLAYOUTBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_search_action_bar, LAYOUT_APPSEARCHACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_sys_list_fragment, LAYOUT_APPSYSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_city_top, LAYOUT_APPVIEWCITYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_banner, LAYOUT_APPVIEWITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_city, LAYOUT_APPVIEWITEMCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_city_group, LAYOUT_APPVIEWITEMCITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_feed_pic, LAYOUT_APPVIEWITEMFEEDPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_help_child, LAYOUT_APPVIEWITEMHELPCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_help_group, LAYOUT_APPVIEWITEMHELPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_help_sub_child, LAYOUT_APPVIEWITEMHELPSUBCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_invite, LAYOUT_APPVIEWITEMINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_invite_group, LAYOUT_APPVIEWITEMINVITEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_invite_group_empty, LAYOUT_APPVIEWITEMINVITEGROUPEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_module, LAYOUT_APPVIEWITEMMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_qrcode_action, LAYOUT_APPVIEWITEMQRCODEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_search_history, LAYOUT_APPVIEWITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_search_hot, LAYOUT_APPVIEWITEMSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_sys_list, LAYOUT_APPVIEWITEMSYSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_sys_setting, LAYOUT_APPVIEWITEMSYSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_tag, LAYOUT_APPVIEWITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_tag_group, LAYOUT_APPVIEWITEMTAGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_item_widget_tag, LAYOUT_APPVIEWITEMWIDGETTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_protocol, LAYOUT_APPVIEWPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_qr_code_action_default, LAYOUT_APPVIEWQRCODEACTIONDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_search_top, LAYOUT_APPVIEWSEARCHTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_tab, LAYOUT_APPVIEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_tag_bottom, LAYOUT_APPVIEWTAGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_tag_top, LAYOUT_APPVIEWTAGTOP);
    // The order of these puts does not affect lookups, since SparseIntArray keeps its keys sorted
    // and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_view_widget_tag, LAYOUT_APPVIEWWIDGETTAG);
  }

  /**
   * Builds the binding for a single-root layout. Example: for layoutId R.layout.app_fragment_city
   * the lookup gives 12, and the view's tag must equal "layout/app_fragment_city_0". An
   * AppFragmentCityBindingImpl built on that view is then returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId not put in the static block, including IDs of layouts belonging to other
    // packages, comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index is handled. For any other value the view is never read, so an untagged
    // view of an unknown layout returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is what ties the view to the requested layout; nothing else about the view is
      // checked before a binding is built on it.
      final Object tag = view.getTag();
      // A null tag fails here, before the switch, with a plain RuntimeException, so callers see a
      // different exception type than for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 49 has a case, and each case either returns or throws. Control
      // therefore leaves the switch only for an index outside that range, which the lookup never
      // yields.
      switch(localizedLayoutId) {
        // Each case follows one pattern: compare the tag with one fixed string, build the binding
        // on a match, otherwise throw. Because String.equals is used, a tag that is not a String,
        // or that differs in any character or letter case, goes to the throw.
        case  LAYOUT_APPACTIVITYCHANGETEXTSIZE: {
          // equals is called on the literal rather than on tag, so the tag object's own equals
          // method is never consulted for the comparison.
          if ("layout/app_activity_change_text_size_0".equals(tag)) {
            return new AppActivityChangeTextSizeBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which calls the tag's toString.
          throw new IllegalArgumentException("The tag for app_activity_change_text_size is invalid. Received: " + tag);
        }
        case  LAYOUT_APPACTIVITYCITYCHOOSE: {
          if ("layout/app_activity_city_choose_0".equals(tag)) {
            return new AppActivityCityChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_city_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_APPACTIVITYSEARCH: {
          if ("layout/app_activity_search_0".equals(tag)) {
            return new AppActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBANNERANDMODULECELL: {
          if ("layout/app_banner_and_module_cell_0".equals(tag)) {
            return new AppBannerAndModuleCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_banner_and_module_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBASEUPGRADLELAYOUT: {
          if ("layout/app_base_upgradle_layout_0".equals(tag)) {
            return new AppBaseUpgradleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_base_upgradle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCELLBANNER: {
          if ("layout/app_cell_banner_0".equals(tag)) {
            return new AppCellBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_cell_banner is invalid. Received: " + tag);
        }
        // app_cell_module and app_cell_module_page share a prefix but are kept apart by exact
        // comparison. A view tagged "layout/app_cell_module_page_0" passed with the ID for
        // app_cell_module falls through to the throw in this case.
        case  LAYOUT_APPCELLMODULE: {
          if ("layout/app_cell_module_0".equals(tag)) {
            return new AppCellModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_cell_module is invalid. Received: " + tag);
        }
        case  LAYOUT_APPCELLMODULEPAGE: {
          if ("layout/app_cell_module_page_0".equals(tag)) {
            return new AppCellModulePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_cell_module_page is invalid. Received: " + tag);
        }
        case  LAYOUT_APPDIALOGAPP: {
          if ("layout/app_dialog_app_0".equals(tag)) {
            return new AppDialogAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_dialog_app is invalid. Received: " + tag);
        }
        case  LAYOUT_APPDIALOGAPPTOP: {
          if ("layout/app_dialog_app_top_0".equals(tag)) {
            return new AppDialogAppTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_dialog_app_top is invalid. Received: " + tag);
        }
        case  LAYOUT_APPDIALOGTAGTOP: {
          if ("layout/app_dialog_tag_top_0".equals(tag)) {
            return new AppDialogTagTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_dialog_tag_top is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTCITY: {
          if ("layout/app_fragment_city_0".equals(tag)) {
            return new AppFragmentCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_city is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTFEEDBACK: {
          if ("layout/app_fragment_feedback_0".equals(tag)) {
            return new AppFragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTFQA: {
          if ("layout/app_fragment_fqa_0".equals(tag)) {
            return new AppFragmentFqaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_fqa is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTQRCODE: {
          if ("layout/app_fragment_qr_code_0".equals(tag)) {
            return new AppFragmentQrCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_qr_code is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTSEARCHBEFORE: {
          if ("layout/app_fragment_search_before_0".equals(tag)) {
            return new AppFragmentSearchBeforeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_search_before is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTSEARCHREADY: {
          if ("layout/app_fragment_search_ready_0".equals(tag)) {
            return new AppFragmentSearchReadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_search_ready is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTSETTING: {
          if ("layout/app_fragment_setting_0".equals(tag)) {
            return new AppFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTSYSSETTING: {
          if ("layout/app_fragment_sys_setting_0".equals(tag)) {
            return new AppFragmentSysSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_sys_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLAYOUTBASEWEB: {
          if ("layout/app_layout_base_web_0".equals(tag)) {
            return new AppLayoutBaseWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_layout_base_web is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSEARCHACTIONBAR: {
          if ("layout/app_search_action_bar_0".equals(tag)) {
            return new AppSearchActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_search_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSYSLISTFRAGMENT: {
          if ("layout/app_sys_list_fragment_0".equals(tag)) {
            return new AppSysListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_sys_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWCITYTOP: {
          if ("layout/app_view_city_top_0".equals(tag)) {
            return new AppViewCityTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_city_top is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMBANNER: {
          if ("layout/app_view_item_banner_0".equals(tag)) {
            return new AppViewItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_banner is invalid. Received: " + tag);
        }
        // A view tagged "layout/app_view_item_city_group_0" but passed with the ID for
        // app_view_item_city does not match here and raises IllegalArgumentException, because the
        // check is exact equality and not a prefix test.
        case  LAYOUT_APPVIEWITEMCITY: {
          if ("layout/app_view_item_city_0".equals(tag)) {
            return new AppViewItemCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_city is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMCITYGROUP: {
          if ("layout/app_view_item_city_group_0".equals(tag)) {
            return new AppViewItemCityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_city_group is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMFEEDPIC: {
          if ("layout/app_view_item_feed_pic_0".equals(tag)) {
            return new AppViewItemFeedPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_feed_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMHELPCHILD: {
          if ("layout/app_view_item_help_child_0".equals(tag)) {
            return new AppViewItemHelpChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_help_child is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMHELPGROUP: {
          if ("layout/app_view_item_help_group_0".equals(tag)) {
            return new AppViewItemHelpGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_help_group is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMHELPSUBCHILD: {
          if ("layout/app_view_item_help_sub_child_0".equals(tag)) {
            return new AppViewItemHelpSubChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_help_sub_child is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMINVITE: {
          if ("layout/app_view_item_invite_0".equals(tag)) {
            return new AppViewItemInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMINVITEGROUP: {
          if ("layout/app_view_item_invite_group_0".equals(tag)) {
            return new AppViewItemInviteGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_invite_group is invalid. Received: " + tag);
        }
        // This layout has its own index, 33, and its own binding class, separate from
        // app_view_item_invite_group at 32. Their tags differ only before the "_0" ending, and the
        // exact match keeps the two apart.
        case  LAYOUT_APPVIEWITEMINVITEGROUPEMPTY: {
          if ("layout/app_view_item_invite_group_empty_0".equals(tag)) {
            return new AppViewItemInviteGroupEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_invite_group_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMMODULE: {
          if ("layout/app_view_item_module_0".equals(tag)) {
            return new AppViewItemModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_module is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMQRCODEACTION: {
          if ("layout/app_view_item_qrcode_action_0".equals(tag)) {
            return new AppViewItemQrcodeActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_qrcode_action is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMSEARCHHISTORY: {
          if ("layout/app_view_item_search_history_0".equals(tag)) {
            return new AppViewItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMSEARCHHOT: {
          if ("layout/app_view_item_search_hot_0".equals(tag)) {
            return new AppViewItemSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMSYSLIST: {
          if ("layout/app_view_item_sys_list_0".equals(tag)) {
            return new AppViewItemSysListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_sys_list is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMSYSSETTING: {
          if ("layout/app_view_item_sys_setting_0".equals(tag)) {
            return new AppViewItemSysSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_sys_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMTAG: {
          if ("layout/app_view_item_tag_0".equals(tag)) {
            return new AppViewItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMTAGGROUP: {
          if ("layout/app_view_item_tag_group_0".equals(tag)) {
            return new AppViewItemTagGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_tag_group is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWITEMWIDGETTAG: {
          if ("layout/app_view_item_widget_tag_0".equals(tag)) {
            return new AppViewItemWidgetTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_item_widget_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWPROTOCOL: {
          if ("layout/app_view_protocol_0".equals(tag)) {
            return new AppViewProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWQRCODEACTIONDEFAULT: {
          if ("layout/app_view_qr_code_action_default_0".equals(tag)) {
            return new AppViewQrCodeActionDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_qr_code_action_default is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWSEARCHTOP: {
          if ("layout/app_view_search_top_0".equals(tag)) {
            return new AppViewSearchTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_search_top is invalid. Received: " + tag);
        }
        // Round-trip trace: getLayoutId("layout/app_view_tab_0") returns R.layout.app_view_tab.
        // Passing that ID here, with a view carrying the same tag, reaches this case through local
        // index 46 and returns an AppViewTabBindingImpl.
        case  LAYOUT_APPVIEWTAB: {
          if ("layout/app_view_tab_0".equals(tag)) {
            return new AppViewTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWTAGBOTTOM: {
          if ("layout/app_view_tag_bottom_0".equals(tag)) {
            return new AppViewTagBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_tag_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_APPVIEWTAGTOP: {
          if ("layout/app_view_tag_top_0".equals(tag)) {
            return new AppViewTagTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_tag_top is invalid. Received: " + tag);
        }
        // The last case uses the highest index, 49. Adding a layout means a constant 50, its put
        // in the static block, a case in this switch and a tag entry in InnerLayoutIdLookup;
        // leaving one out means one of the two lookup directions will not know about that layout.
        case  LAYOUT_APPVIEWWIDGETTAG: {
          if ("layout/app_view_widget_tag_0".equals(tag)) {
            return new AppViewWidgetTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_view_widget_tag is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown to this mapper, because every known index returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts with several root views; it takes the whole array of roots but reads the
   * tag only from the first one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout ID is even looked up, so no tag check
    // happens in that case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read. A null first element would make getTag throw NullPointerException,
      // and the later elements are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a known layout whose first view is tagged, control falls
      // through and the method returns null. A null tag on a known layout still throws first.
      switch(localizedLayoutId) {
      }
    }
    // Null for an unknown layout ID, and also for any known ID once the tag check has passed.
    return null;
  }

  /**
   * Converts a root tag string back into its R.layout ID. Example: "layout/app_cell_banner_0"
   * gives R.layout.app_cell_banner, while "app_cell_banner", lacking the exact prefix and suffix,
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. The map holds no null key, so the lookup would also have
    // produced null and then 0.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys triggers initialisation of InnerLayoutIdLookup if nothing has done so yet. Its
    // map is therefore filled no later than the first call here, and not as part of the outer
    // class's own initialisation.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0, the same value this mapper uses for unknown
    // layouts elsewhere; a found Integer is unboxed to its layout ID.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Every localId, including 0 and negative values, gets the same null result, and no table is
   * consulted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No BR id names are registered in this mapper.
    return null;
  }

  /**
   * Builds a new list holding four newly created mapper instances on every call. Nothing is
   * cached, so each caller gets its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the number of adds below, so the list does not need to grow while
    // it is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The library's base adapters mapper is added first, followed by three mappers from other
    // packages; the list keeps exactly this add order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.jalvolix.cyclicdecor.DataBinderMapperImpl());
      result.add(new com.dorriza.base.DataBinderMapperImpl());
      result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-layout map apart from the outer class. As a nested static class it is
   * initialised on its own, when sKeys is first used, so loading the outer class does not build
   * this string map.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings that getDataBinder compares against, and values are R.layout
     * IDs. Its 49 entries mirror INTERNAL_LAYOUT_ID_LOOKUP one for one, and like that array the
     * map is public, static and mutable.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key must be the very literal that the matching switch case compares against.
      // Otherwise getLayoutId and getDataBinder would disagree about the same view.
      sKeys.put("layout/app_activity_change_text_size_0", com.dorriza.app.R.layout.app_activity_change_text_size);
      sKeys.put("layout/app_activity_city_choose_0", com.dorriza.app.R.layout.app_activity_city_choose);
      sKeys.put("layout/app_activity_search_0", com.dorriza.app.R.layout.app_activity_search);
      sKeys.put("layout/app_banner_and_module_cell_0", com.dorriza.app.R.layout.app_banner_and_module_cell);
      sKeys.put("layout/app_base_upgradle_layout_0", com.dorriza.app.R.layout.app_base_upgradle_layout);
      sKeys.put("layout/app_cell_banner_0", com.dorriza.app.R.layout.app_cell_banner);
      sKeys.put("layout/app_cell_module_0", com.dorriza.app.R.layout.app_cell_module);
      sKeys.put("layout/app_cell_module_page_0", com.dorriza.app.R.layout.app_cell_module_page);
      sKeys.put("layout/app_dialog_app_0", com.dorriza.app.R.layout.app_dialog_app);
      sKeys.put("layout/app_dialog_app_top_0", com.dorriza.app.R.layout.app_dialog_app_top);
      sKeys.put("layout/app_dialog_tag_top_0", com.dorriza.app.R.layout.app_dialog_tag_top);
      sKeys.put("layout/app_fragment_city_0", com.dorriza.app.R.layout.app_fragment_city);
      sKeys.put("layout/app_fragment_feedback_0", com.dorriza.app.R.layout.app_fragment_feedback);
      sKeys.put("layout/app_fragment_fqa_0", com.dorriza.app.R.layout.app_fragment_fqa);
      sKeys.put("layout/app_fragment_qr_code_0", com.dorriza.app.R.layout.app_fragment_qr_code);
      sKeys.put("layout/app_fragment_search_before_0", com.dorriza.app.R.layout.app_fragment_search_before);
      sKeys.put("layout/app_fragment_search_ready_0", com.dorriza.app.R.layout.app_fragment_search_ready);
      sKeys.put("layout/app_fragment_setting_0", com.dorriza.app.R.layout.app_fragment_setting);
      sKeys.put("layout/app_fragment_sys_setting_0", com.dorriza.app.R.layout.app_fragment_sys_setting);
      sKeys.put("layout/app_layout_base_web_0", com.dorriza.app.R.layout.app_layout_base_web);
      sKeys.put("layout/app_search_action_bar_0", com.dorriza.app.R.layout.app_search_action_bar);
      sKeys.put("layout/app_sys_list_fragment_0", com.dorriza.app.R.layout.app_sys_list_fragment);
      sKeys.put("layout/app_view_city_top_0", com.dorriza.app.R.layout.app_view_city_top);
      sKeys.put("layout/app_view_item_banner_0", com.dorriza.app.R.layout.app_view_item_banner);
      sKeys.put("layout/app_view_item_city_0", com.dorriza.app.R.layout.app_view_item_city);
      sKeys.put("layout/app_view_item_city_group_0", com.dorriza.app.R.layout.app_view_item_city_group);
      sKeys.put("layout/app_view_item_feed_pic_0", com.dorriza.app.R.layout.app_view_item_feed_pic);
      sKeys.put("layout/app_view_item_help_child_0", com.dorriza.app.R.layout.app_view_item_help_child);
      sKeys.put("layout/app_view_item_help_group_0", com.dorriza.app.R.layout.app_view_item_help_group);
      sKeys.put("layout/app_view_item_help_sub_child_0", com.dorriza.app.R.layout.app_view_item_help_sub_child);
      sKeys.put("layout/app_view_item_invite_0", com.dorriza.app.R.layout.app_view_item_invite);
      sKeys.put("layout/app_view_item_invite_group_0", com.dorriza.app.R.layout.app_view_item_invite_group);
      sKeys.put("layout/app_view_item_invite_group_empty_0", com.dorriza.app.R.layout.app_view_item_invite_group_empty);
      sKeys.put("layout/app_view_item_module_0", com.dorriza.app.R.layout.app_view_item_module);
      sKeys.put("layout/app_view_item_qrcode_action_0", com.dorriza.app.R.layout.app_view_item_qrcode_action);
      sKeys.put("layout/app_view_item_search_history_0", com.dorriza.app.R.layout.app_view_item_search_history);
      sKeys.put("layout/app_view_item_search_hot_0", com.dorriza.app.R.layout.app_view_item_search_hot);
      sKeys.put("layout/app_view_item_sys_list_0", com.dorriza.app.R.layout.app_view_item_sys_list);
      sKeys.put("layout/app_view_item_sys_setting_0", com.dorriza.app.R.layout.app_view_item_sys_setting);
      sKeys.put("layout/app_view_item_tag_0", com.dorriza.app.R.layout.app_view_item_tag);
      sKeys.put("layout/app_view_item_tag_group_0", com.dorriza.app.R.layout.app_view_item_tag_group);
      sKeys.put("layout/app_view_item_widget_tag_0", com.dorriza.app.R.layout.app_view_item_widget_tag);
      sKeys.put("layout/app_view_protocol_0", com.dorriza.app.R.layout.app_view_protocol);
      sKeys.put("layout/app_view_qr_code_action_default_0", com.dorriza.app.R.layout.app_view_qr_code_action_default);
      sKeys.put("layout/app_view_search_top_0", com.dorriza.app.R.layout.app_view_search_top);
      sKeys.put("layout/app_view_tab_0", com.dorriza.app.R.layout.app_view_tab);
      sKeys.put("layout/app_view_tag_bottom_0", com.dorriza.app.R.layout.app_view_tag_bottom);
      sKeys.put("layout/app_view_tag_top_0", com.dorriza.app.R.layout.app_view_tag_top);
      // With an initial capacity of 49 the HashMap starts with a table of 64 slots and a resize
      // threshold of 48 at the default load factor of 0.75. The 49th put therefore grows the table
      // once while this block runs; lookups are unaffected.
      sKeys.put("layout/app_view_widget_tag_0", com.dorriza.app.R.layout.app_view_widget_tag);
    }
  }
}
