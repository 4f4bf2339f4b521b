/*
 * Maps the role module's layout resource ids to their data binding classes, and tag strings back
 * to layout ids. getDataBinder turns a resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the same layout, and constructs the
 * matching binding. getLayoutId runs the other way through InnerLayoutIdLookup.sKeys. Both tables
 * and the switch must list the same 26 layouts with the same tag strings, so adding a layout means
 * a new constant, an entry in each table and a new case. Unknown layouts yield null or 0, and
 * collectDependencies names three further mappers.
 */
package com.dorriza.role;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.role.databinding.RoleDialogProtocolBindingImpl;
import com.dorriza.role.databinding.RoleFragmentCategoryBindingImpl;
import com.dorriza.role.databinding.RoleFragmentChangeBindingImpl;
import com.dorriza.role.databinding.RoleFragmentCreateBindingImpl;
import com.dorriza.role.databinding.RoleFragmentEditUserInfoBindingImpl;
import com.dorriza.role.databinding.RoleFragmentForgetBindingImpl;
import com.dorriza.role.databinding.RoleFragmentHomeBindingImpl;
import com.dorriza.role.databinding.RoleFragmentJoinModeBindingImpl;
import com.dorriza.role.databinding.RoleFragmentJoinWithInviteCodeBindingImpl;
import com.dorriza.role.databinding.RoleFragmentLoginBindingImpl;
import com.dorriza.role.databinding.RoleFragmentRoleManagerBindingImpl;
import com.dorriza.role.databinding.RoleFragmentRoleSelectBindingImpl;
import com.dorriza.role.databinding.RoleSingleSmsCodeBindingImpl;
import com.dorriza.role.databinding.RoleViewAddOtherRoleBindingImpl;
import com.dorriza.role.databinding.RoleViewBigTitleBindingImpl;
import com.dorriza.role.databinding.RoleViewEditUserItemBindingImpl;
import com.dorriza.role.databinding.RoleViewItemCategoryBindingImpl;
import com.dorriza.role.databinding.RoleViewItemCategoryGroupBindingImpl;
import com.dorriza.role.databinding.RoleViewItemJoinBindingImpl;
import com.dorriza.role.databinding.RoleViewItemRoleBindingImpl;
import com.dorriza.role.databinding.RoleViewItemRoleSelectBindingImpl;
import com.dorriza.role.databinding.RoleViewItemTypeBindingImpl;
import com.dorriza.role.databinding.RoleViewJoinRoleBindingImpl;
import com.dorriza.role.databinding.RoleViewPasswordBindingImpl;
import com.dorriza.role.databinding.RoleViewPhoneBindingImpl;
import com.dorriza.role.databinding.RoleViewSmsCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides all five DataBinderMapper methods; the two static tables are its only state, filled
 * once and only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run 1 to 26 with no gaps and none is 0, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_ROLEDIALOGPROTOCOL = 1;

  private static final int LAYOUT_ROLEFRAGMENTCATEGORY = 2;

  private static final int LAYOUT_ROLEFRAGMENTCHANGE = 3;

  private static final int LAYOUT_ROLEFRAGMENTCREATE = 4;

  private static final int LAYOUT_ROLEFRAGMENTEDITUSERINFO = 5;

  private static final int LAYOUT_ROLEFRAGMENTFORGET = 6;

  private static final int LAYOUT_ROLEFRAGMENTHOME = 7;

  private static final int LAYOUT_ROLEFRAGMENTJOINMODE = 8;

  private static final int LAYOUT_ROLEFRAGMENTJOINWITHINVITECODE = 9;

  private static final int LAYOUT_ROLEFRAGMENTLOGIN = 10;

  private static final int LAYOUT_ROLEFRAGMENTROLEMANAGER = 11;

  private static final int LAYOUT_ROLEFRAGMENTROLESELECT = 12;

  private static final int LAYOUT_ROLESINGLESMSCODE = 13;

  private static final int LAYOUT_ROLEVIEWADDOTHERROLE = 14;

  private static final int LAYOUT_ROLEVIEWBIGTITLE = 15;

  private static final int LAYOUT_ROLEVIEWEDITUSERITEM = 16;

  private static final int LAYOUT_ROLEVIEWITEMCATEGORY = 17;

  private static final int LAYOUT_ROLEVIEWITEMCATEGORYGROUP = 18;

  private static final int LAYOUT_ROLEVIEWITEMJOIN = 19;

  private static final int LAYOUT_ROLEVIEWITEMROLE = 20;

  private static final int LAYOUT_ROLEVIEWITEMROLESELECT = 21;

  private static final int LAYOUT_ROLEVIEWITEMTYPE = 22;

  private static final int LAYOUT_ROLEVIEWJOINROLE = 23;

  private static final int LAYOUT_ROLEVIEWPASSWORD = 24;

  private static final int LAYOUT_ROLEVIEWPHONE = 25;

  private static final int LAYOUT_ROLEVIEWSMSCODE = 26;

  /**
   * Keys are R.layout ids and values are the local numbers above; 26 is only the starting
   * capacity, since the array grows if more entries are put.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Runs once when the class is initialized, so every getDataBinder call sees all 26 entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_dialog_protocol, LAYOUT_ROLEDIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_category, LAYOUT_ROLEFRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_change, LAYOUT_ROLEFRAGMENTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_create, LAYOUT_ROLEFRAGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_edit_user_info, LAYOUT_ROLEFRAGMENTEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_forget, LAYOUT_ROLEFRAGMENTFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_home, LAYOUT_ROLEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_join_mode, LAYOUT_ROLEFRAGMENTJOINMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_join_with_invite_code, LAYOUT_ROLEFRAGMENTJOINWITHINVITECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_login, LAYOUT_ROLEFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_role_manager, LAYOUT_ROLEFRAGMENTROLEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_fragment_role_select, LAYOUT_ROLEFRAGMENTROLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_single_sms_code, LAYOUT_ROLESINGLESMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_add_other_role, LAYOUT_ROLEVIEWADDOTHERROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_big_title, LAYOUT_ROLEVIEWBIGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_edit_user_item, LAYOUT_ROLEVIEWEDITUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_item_category, LAYOUT_ROLEVIEWITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_item_category_group, LAYOUT_ROLEVIEWITEMCATEGORYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_item_join, LAYOUT_ROLEVIEWITEMJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_item_role, LAYOUT_ROLEVIEWITEMROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_item_role_select, LAYOUT_ROLEVIEWITEMROLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_item_type, LAYOUT_ROLEVIEWITEMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_join_role, LAYOUT_ROLEVIEWJOINROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_password, LAYOUT_ROLEVIEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_phone, LAYOUT_ROLEVIEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_view_sms_code, LAYOUT_ROLEVIEWSMSCODE);
  }

  /**
   * component is passed unchanged to whichever binding constructor is chosen.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.role_fragment_login yields 10, while an id not put in the static block
    // yields 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so views of any other layout are never
      // checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag, a known layout cannot be matched to its expected tag, so this fails
        // outright instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, naming the
      // layout and the received tag, for any other value; a layout id and a root tag that disagree
      // never produce a binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ROLEDIALOGPROTOCOL: {
          // Calling equals on the literal also rejects tags that are not strings, such as an
          // Integer, since String.equals returns false for other types.
          if ("layout/role_dialog_protocol_0".equals(tag)) {
            // Each successful call builds a new binding; nothing is cached between calls.
            return new RoleDialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_dialog_protocol is invalid. Received: " + tag);
        }
        // Example: a view tagged "layout/role_fragment_category_0" passed with
        // R.layout.role_fragment_category reaches this case through local number 2.
        case  LAYOUT_ROLEFRAGMENTCATEGORY: {
          if ("layout/role_fragment_category_0".equals(tag)) {
            return new RoleFragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEFRAGMENTCHANGE: {
          if ("layout/role_fragment_change_0".equals(tag)) {
            return new RoleFragmentChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEFRAGMENTCREATE: {
          if ("layout/role_fragment_create_0".equals(tag)) {
            return new RoleFragmentCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_create is invalid. Received: " + tag);
        }
        // The tag carries the full layout name, so role_fragment_edit_user_info must match
        // character for character, underscores included.
        case  LAYOUT_ROLEFRAGMENTEDITUSERINFO: {
          if ("layout/role_fragment_edit_user_info_0".equals(tag)) {
            return new RoleFragmentEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEFRAGMENTFORGET: {
          if ("layout/role_fragment_forget_0".equals(tag)) {
            return new RoleFragmentForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEFRAGMENTHOME: {
          if ("layout/role_fragment_home_0".equals(tag)) {
            return new RoleFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEFRAGMENTJOINMODE: {
          if ("layout/role_fragment_join_mode_0".equals(tag)) {
            return new RoleFragmentJoinModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_join_mode is invalid. Received: " + tag);
        }
        // Mismatch example: a root tagged "layout/role_fragment_join_mode_0" passed with the
        // invite-code layout id lands here through 9 and throws, naming
        // role_fragment_join_with_invite_code.
        case  LAYOUT_ROLEFRAGMENTJOINWITHINVITECODE: {
          if ("layout/role_fragment_join_with_invite_code_0".equals(tag)) {
            return new RoleFragmentJoinWithInviteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_join_with_invite_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEFRAGMENTLOGIN: {
          // Example: with layoutId R.layout.role_fragment_login and view tag
          // "layout/role_fragment_login_0", local number 10 selects this case and a new
          // RoleFragmentLoginBindingImpl is returned; the tag "layout/role_fragment_home_0" on
          // that view throws instead.
          if ("layout/role_fragment_login_0".equals(tag)) {
            return new RoleFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEFRAGMENTROLEMANAGER: {
          if ("layout/role_fragment_role_manager_0".equals(tag)) {
            return new RoleFragmentRoleManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_role_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEFRAGMENTROLESELECT: {
          if ("layout/role_fragment_role_select_0".equals(tag)) {
            return new RoleFragmentRoleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_fragment_role_select is invalid. Received: " + tag);
        }
        // role_single_sms_code and role_view_sms_code (case 26) are separate layouts with separate
        // tags and bindings.
        case  LAYOUT_ROLESINGLESMSCODE: {
          if ("layout/role_single_sms_code_0".equals(tag)) {
            return new RoleSingleSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_single_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWADDOTHERROLE: {
          if ("layout/role_view_add_other_role_0".equals(tag)) {
            return new RoleViewAddOtherRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_add_other_role is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWBIGTITLE: {
          if ("layout/role_view_big_title_0".equals(tag)) {
            return new RoleViewBigTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_big_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWEDITUSERITEM: {
          if ("layout/role_view_edit_user_item_0".equals(tag)) {
            return new RoleViewEditUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_edit_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWITEMCATEGORY: {
          if ("layout/role_view_item_category_0".equals(tag)) {
            return new RoleViewItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_item_category is invalid. Received: " + tag);
        }
        // role_view_item_category_group shares a prefix with role_view_item_category (case 17);
        // equals compares whole strings, so neither tag is accepted for the other layout.
        case  LAYOUT_ROLEVIEWITEMCATEGORYGROUP: {
          if ("layout/role_view_item_category_group_0".equals(tag)) {
            return new RoleViewItemCategoryGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_item_category_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWITEMJOIN: {
          if ("layout/role_view_item_join_0".equals(tag)) {
            return new RoleViewItemJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_item_join is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWITEMROLE: {
          if ("layout/role_view_item_role_0".equals(tag)) {
            return new RoleViewItemRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_item_role is invalid. Received: " + tag);
        }
        // The same holds for role_view_item_role_select and role_view_item_role: the longer tag is
        // not accepted for the shorter name, nor the reverse.
        case  LAYOUT_ROLEVIEWITEMROLESELECT: {
          if ("layout/role_view_item_role_select_0".equals(tag)) {
            return new RoleViewItemRoleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_item_role_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWITEMTYPE: {
          if ("layout/role_view_item_type_0".equals(tag)) {
            return new RoleViewItemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_item_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWJOINROLE: {
          if ("layout/role_view_join_role_0".equals(tag)) {
            return new RoleViewJoinRoleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_join_role is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWPASSWORD: {
          if ("layout/role_view_password_0".equals(tag)) {
            return new RoleViewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ROLEVIEWPHONE: {
          if ("layout/role_view_phone_0".equals(tag)) {
            return new RoleViewPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_phone is invalid. Received: " + tag);
        }
        // Last case. Every value the table holds has a case, so the switch returns or throws for
        // every known layout.
        case  LAYOUT_ROLEVIEWSMSCODE: {
          if ("layout/role_view_sms_code_0".equals(tag)) {
            return new RoleViewSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for role_view_sms_code is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that layoutId is not one of the 26 layouts handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked; every path that does not throw ends
    // in null, so this method produces no binding for these layouts.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Same rule as the single-view method: a known layout whose first view has no tag throws
      // before null could be returned.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/role_view_phone_0" yields R.layout.role_view_phone; a tag not in sKeys
    // gives null here, and the ternary returns 0 rather than unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 3 is an initial capacity matching the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each call builds new mapper instances, in this order: the base adapters mapper first, then
    // the other two modules' mappers as listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the map in a nested class means Java initializes it only when getLayoutId first reads
   * sKeys, not when getDataBinder runs.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Each key is the exact tag one case in getDataBinder accepts, and each value is the R.layout
     * id that leads to that case, so the tag a getLayoutId call looks up matches the tag that case
     * checks.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Insertion order does not matter, since HashMap lookups go by key alone.
      sKeys.put("layout/role_dialog_protocol_0", R.layout.role_dialog_protocol);
      sKeys.put("layout/role_fragment_category_0", R.layout.role_fragment_category);
      sKeys.put("layout/role_fragment_change_0", R.layout.role_fragment_change);
      sKeys.put("layout/role_fragment_create_0", R.layout.role_fragment_create);
      sKeys.put("layout/role_fragment_edit_user_info_0", R.layout.role_fragment_edit_user_info);
      sKeys.put("layout/role_fragment_forget_0", R.layout.role_fragment_forget);
      sKeys.put("layout/role_fragment_home_0", R.layout.role_fragment_home);
      sKeys.put("layout/role_fragment_join_mode_0", R.layout.role_fragment_join_mode);
      sKeys.put("layout/role_fragment_join_with_invite_code_0", R.layout.role_fragment_join_with_invite_code);
      sKeys.put("layout/role_fragment_login_0", R.layout.role_fragment_login);
      sKeys.put("layout/role_fragment_role_manager_0", R.layout.role_fragment_role_manager);
      sKeys.put("layout/role_fragment_role_select_0", R.layout.role_fragment_role_select);
      sKeys.put("layout/role_single_sms_code_0", R.layout.role_single_sms_code);
      sKeys.put("layout/role_view_add_other_role_0", R.layout.role_view_add_other_role);
      sKeys.put("layout/role_view_big_title_0", R.layout.role_view_big_title);
      sKeys.put("layout/role_view_edit_user_item_0", R.layout.role_view_edit_user_item);
      sKeys.put("layout/role_view_item_category_0", R.layout.role_view_item_category);
      sKeys.put("layout/role_view_item_category_group_0", R.layout.role_view_item_category_group);
      sKeys.put("layout/role_view_item_join_0", R.layout.role_view_item_join);
      sKeys.put("layout/role_view_item_role_0", R.layout.role_view_item_role);
      sKeys.put("layout/role_view_item_role_select_0", R.layout.role_view_item_role_select);
      sKeys.put("layout/role_view_item_type_0", R.layout.role_view_item_type);
      sKeys.put("layout/role_view_join_role_0", R.layout.role_view_join_role);
      sKeys.put("layout/role_view_password_0", R.layout.role_view_password);
      sKeys.put("layout/role_view_phone_0", R.layout.role_view_phone);
      // Last of the 26 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/role_view_sms_code_0", R.layout.role_view_sms_code);
    }
  }
}
