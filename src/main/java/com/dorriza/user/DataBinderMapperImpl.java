/*
 * Maps this module's layout resource ids and root-view tags to their binding classes, and lists
 * the mappers of the modules it depends on. A layout id is first turned into a local constant from
 * 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the matching
 * "layout/<name>_0" string before the binding is constructed. getLayoutId runs the other way, from
 * tag to resource id, through InnerLayoutIdLookup. convertBrIdToString turns a numeric
 * bindable-property id into its name.
 */
package com.dorriza.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.user.databinding.UserDialogProtocolBindingImpl;
import com.dorriza.user.databinding.UserFragmentEditInfoBindingImpl;
import com.dorriza.user.databinding.UserFragmentForgetBindingImpl;
import com.dorriza.user.databinding.UserFragmentLoginBindingImpl;
import com.dorriza.user.databinding.UserFragmentQrDecodeBindingImpl;
import com.dorriza.user.databinding.UserSingleSmsCodeBindingImpl;
import com.dorriza.user.databinding.UserViewEditUserItemBindingImpl;
import com.dorriza.user.databinding.UserViewItemBlockUserBindingImpl;
import com.dorriza.user.databinding.UserViewPasswordBindingImpl;
import com.dorriza.user.databinding.UserViewPhoneBindingImpl;
import com.dorriza.user.databinding.UserViewSmsCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which lets 0
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_USERDIALOGPROTOCOL = 1;

  private static final int LAYOUT_USERFRAGMENTEDITINFO = 2;

  private static final int LAYOUT_USERFRAGMENTFORGET = 3;

  private static final int LAYOUT_USERFRAGMENTLOGIN = 4;

  private static final int LAYOUT_USERFRAGMENTQRDECODE = 5;

  private static final int LAYOUT_USERSINGLESMSCODE = 6;

  private static final int LAYOUT_USERVIEWEDITUSERITEM = 7;

  private static final int LAYOUT_USERVIEWITEMBLOCKUSER = 8;

  private static final int LAYOUT_USERVIEWPASSWORD = 9;

  private static final int LAYOUT_USERVIEWPHONE = 10;

  private static final int LAYOUT_USERVIEWSMSCODE = 11;

  /**
   * Keyed by R.layout id. A layout belonging to another module has no entry and reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_dialog_protocol, LAYOUT_USERDIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_edit_info, LAYOUT_USERFRAGMENTEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_forget, LAYOUT_USERFRAGMENTFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_login, LAYOUT_USERFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_qr_decode, LAYOUT_USERFRAGMENTQRDECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_single_sms_code, LAYOUT_USERSINGLESMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view_edit_user_item, LAYOUT_USERVIEWEDITUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view_item_block_user, LAYOUT_USERVIEWITEMBLOCKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view_password, LAYOUT_USERVIEWPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view_phone, LAYOUT_USERVIEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_view_sms_code, LAYOUT_USERVIEWSMSCODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.user_fragment_login yields 4 and selects the login case. Any
    // unregistered id yields 0, skips the switch and ends in the null return, so another mapper
    // can claim the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this is treated as an error
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_USERDIALOGPROTOCOL: {
          // Only the _0 variant tag is accepted. In this case and every case below, a known layout
          // whose tag names anything else throws instead of returning null.
          if ("layout/user_dialog_protocol_0".equals(tag)) {
            return new UserDialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTEDITINFO: {
          if ("layout/user_fragment_edit_info_0".equals(tag)) {
            return new UserFragmentEditInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_edit_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTFORGET: {
          if ("layout/user_fragment_forget_0".equals(tag)) {
            return new UserFragmentForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTLOGIN: {
          if ("layout/user_fragment_login_0".equals(tag)) {
            return new UserFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTQRDECODE: {
          if ("layout/user_fragment_qr_decode_0".equals(tag)) {
            return new UserFragmentQrDecodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_qr_decode is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSINGLESMSCODE: {
          if ("layout/user_single_sms_code_0".equals(tag)) {
            return new UserSingleSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_single_sms_code is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWEDITUSERITEM: {
          if ("layout/user_view_edit_user_item_0".equals(tag)) {
            return new UserViewEditUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_edit_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWITEMBLOCKUSER: {
          if ("layout/user_view_item_block_user_0".equals(tag)) {
            return new UserViewItemBlockUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_item_block_user is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWPASSWORD: {
          if ("layout/user_view_password_0".equals(tag)) {
            return new UserViewPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_password is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWPHONE: {
          if ("layout/user_view_phone_0".equals(tag)) {
            return new UserViewPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWSMSCODE: {
          if ("layout/user_view_sms_code_0".equals(tag)) {
            return new UserViewSmsCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_sms_code is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids with no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read on empty
    // input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout, a missing tag throws; otherwise
      // the method returns null, as it does for every input that gets this far.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/user_view_phone_0" returns R.layout.user_view_phone. The match is
    // exact, so a tag without the _0 suffix gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the mappers of the library base adapters and of the base and ui modules, so layouts
    // from those packages can be resolved through the same chain; the capacity of 3 matches the
    // three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 4 or any value above 14.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 holds "_all", the id that stands for every bindable property at once.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "code");
      sKeys.put(2, "codeText");
      sKeys.put(3, "countryCode");
      sKeys.put(5, "hint");
      sKeys.put(6, "item");
      sKeys.put(7, "loading");
      sKeys.put(8, "model");
      sKeys.put(9, "password");
      sKeys.put(10, "phone");
      sKeys.put(11, "phoneEditText");
      sKeys.put(12, "sendEnabled");
      sKeys.put(13, "showClear");
      sKeys.put(14, "showPassword");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag string to R.layout id, the reverse direction of getDataBinder. It has to list the same
     * eleven tags that the switch accepts for the two lookups to agree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/user_dialog_protocol_0", R.layout.user_dialog_protocol);
      sKeys.put("layout/user_fragment_edit_info_0", R.layout.user_fragment_edit_info);
      sKeys.put("layout/user_fragment_forget_0", R.layout.user_fragment_forget);
      sKeys.put("layout/user_fragment_login_0", R.layout.user_fragment_login);
      sKeys.put("layout/user_fragment_qr_decode_0", R.layout.user_fragment_qr_decode);
      sKeys.put("layout/user_single_sms_code_0", R.layout.user_single_sms_code);
      sKeys.put("layout/user_view_edit_user_item_0", R.layout.user_view_edit_user_item);
      sKeys.put("layout/user_view_item_block_user_0", R.layout.user_view_item_block_user);
      sKeys.put("layout/user_view_password_0", R.layout.user_view_password);
      sKeys.put("layout/user_view_phone_0", R.layout.user_view_phone);
      sKeys.put("layout/user_view_sms_code_0", R.layout.user_view_sms_code);
    }
  }
}
