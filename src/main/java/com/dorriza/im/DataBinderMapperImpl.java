/*
 * Maps this module's layout resource ids to their generated data-binding classes. A static table
 * turns each R.layout id into a case number from 1 to 21. getDataBinder switches on that number
 * and checks the root view's tag against the expected "layout/<name>_0" string before building the
 * binding. getLayoutId runs the reverse path, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns BR ids back into names. collectDependencies
 * lists three further mappers alongside this one.
 */
package com.dorriza.im;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.im.databinding.ImCellEmoticonPanelBindingImpl;
import com.dorriza.im.databinding.ImCellFunPanelBindingImpl;
import com.dorriza.im.databinding.ImCellInputBindingImpl;
import com.dorriza.im.databinding.ImFragmentChatBindingImpl;
import com.dorriza.im.databinding.ImFragmentEmojiBindingImpl;
import com.dorriza.im.databinding.ImFragmentListBindingImpl;
import com.dorriza.im.databinding.ImFragmentPushSettingBindingImpl;
import com.dorriza.im.databinding.ImViewItemChatLeftBindingImpl;
import com.dorriza.im.databinding.ImViewItemChatRightBindingImpl;
import com.dorriza.im.databinding.ImViewItemEmojiBindingImpl;
import com.dorriza.im.databinding.ImViewItemFunBindingImpl;
import com.dorriza.im.databinding.ImViewItemMessageCardBindingImpl;
import com.dorriza.im.databinding.ImViewItemMsgButtonBindingImpl;
import com.dorriza.im.databinding.ImViewItemNoticeBindingImpl;
import com.dorriza.im.databinding.ImViewItemPageFunBindingImpl;
import com.dorriza.im.databinding.ImViewItemPushSettingBindingImpl;
import com.dorriza.im.databinding.ImViewItemSessionBindingImpl;
import com.dorriza.im.databinding.ImViewItemSessionRowBindingImpl;
import com.dorriza.im.databinding.ImViewSessionHeaderBindingImpl;
import com.dorriza.im.databinding.ImViewSessionTopBindingImpl;
import com.dorriza.im.databinding.ImVoicePanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for the 21 layouts below. SparseIntArray.get returns 0 for an absent key, so case
   * numbers start at 1 and 0 means the layout is not one of this module's.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(21);

  static {
    // Each entry gives a layout its case number in getDataBinder's switch. Numbers must stay
    // unique and match the switch cases, or a layout would build the wrong binding class or fall
    // through to null.
    layoutIdMap.put(R.layout.im_cell_emoticon_panel, 1);
    layoutIdMap.put(R.layout.im_cell_fun_panel, 2);
    layoutIdMap.put(R.layout.im_cell_input, 3);
    layoutIdMap.put(R.layout.im_fragment_chat, 4);
    layoutIdMap.put(R.layout.im_fragment_emoji, 5);
    layoutIdMap.put(R.layout.im_fragment_list, 6);
    layoutIdMap.put(R.layout.im_fragment_push_setting, 7);
    layoutIdMap.put(R.layout.im_view_item_chat_left, 8);
    layoutIdMap.put(R.layout.im_view_item_chat_right, 9);
    layoutIdMap.put(R.layout.im_view_item_emoji, 10);
    layoutIdMap.put(R.layout.im_view_item_fun, 11);
    layoutIdMap.put(R.layout.im_view_item_message_card, 12);
    layoutIdMap.put(R.layout.im_view_item_msg_button, 13);
    layoutIdMap.put(R.layout.im_view_item_notice, 14);
    layoutIdMap.put(R.layout.im_view_item_page_fun, 15);
    layoutIdMap.put(R.layout.im_view_item_push_setting, 16);
    layoutIdMap.put(R.layout.im_view_item_session, 17);
    layoutIdMap.put(R.layout.im_view_item_session_row, 18);
    layoutIdMap.put(R.layout.im_view_session_header, 19);
    layoutIdMap.put(R.layout.im_view_session_top, 20);
    layoutIdMap.put(R.layout.im_voice_panel, 21);
  }

  /**
   * Builds the binding for a single root view. For example, the im_fragment_chat layout id maps to
   * 4, the tag must equal "layout/im_fragment_chat_0", and an ImFragmentChatBindingImpl is
   * returned; layout ids absent from the table give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into this module's case number, giving 0 for any id not in the
    // map.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only layouts from the table reach the tag check; any other id skips straight to the null
    // return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout and otherwise throws
      // IllegalArgumentException naming the layout and the tag received. There is no default case,
      // but every number stored in layoutIdMap has a case.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the string literal, so a tag of another type just fails the match
          // instead of throwing from equals.
          if ("layout/im_cell_emoticon_panel_0".equals(tag)) {
            return new ImCellEmoticonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_cell_emoticon_panel is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/im_cell_fun_panel_0".equals(tag)) {
            return new ImCellFunPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_cell_fun_panel is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/im_cell_input_0".equals(tag)) {
            return new ImCellInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_cell_input is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/im_fragment_chat_0".equals(tag)) {
            return new ImFragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_chat is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/im_fragment_emoji_0".equals(tag)) {
            return new ImFragmentEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_emoji is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/im_fragment_list_0".equals(tag)) {
            return new ImFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_list is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/im_fragment_push_setting_0".equals(tag)) {
            return new ImFragmentPushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_fragment_push_setting is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/im_view_item_chat_left_0".equals(tag)) {
            return new ImViewItemChatLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_chat_left is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/im_view_item_chat_right_0".equals(tag)) {
            return new ImViewItemChatRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_chat_right is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/im_view_item_emoji_0".equals(tag)) {
            return new ImViewItemEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_emoji is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/im_view_item_fun_0".equals(tag)) {
            return new ImViewItemFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_fun is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/im_view_item_message_card_0".equals(tag)) {
            return new ImViewItemMessageCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_message_card is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/im_view_item_msg_button_0".equals(tag)) {
            return new ImViewItemMsgButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_msg_button is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/im_view_item_notice_0".equals(tag)) {
            return new ImViewItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_notice is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/im_view_item_page_fun_0".equals(tag)) {
            return new ImViewItemPageFunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_page_fun is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/im_view_item_push_setting_0".equals(tag)) {
            return new ImViewItemPushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_push_setting is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/im_view_item_session_0".equals(tag)) {
            return new ImViewItemSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_session is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/im_view_item_session_row_0".equals(tag)) {
            return new ImViewItemSessionRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_item_session_row is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/im_view_session_header_0".equals(tag)) {
            return new ImViewSessionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_session_header is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/im_view_session_top_0".equals(tag)) {
            return new ImViewSessionTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_view_session_top is invalid. Received: " + tag);
        }
        // The last case. A new layout needs an entry in this switch, in layoutIdMap and in
        // InnerLayoutIdLookup.
        case  21: {
          if ("layout/im_voice_panel_0".equals(tag)) {
            return new ImVoicePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_voice_panel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIdMap, for which SparseIntArray.get gave 0.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and a known layout whose first view has
   * no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a multi-root binding here, so the result is null even after the tag check
    // passes.
    return null;
  }

  /**
   * Reverse of the binding lookup: turns a tag string such as "layout/im_cell_input_0" into
   * R.layout.im_cell_input, giving 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missed lookup is mapped to 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a fresh list on each call: the base adapters mapper from the data binding library, then
   * the mappers from the com.dorriza.base and com.dorriza.ui packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the property name for a BR id, so 27 gives "primaryBindingId". An unknown id yields
   * null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder whose static block runs on first access, so the name table is built the first
   * time convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      // Keys are the BR constants, so the three entries sit at ids 0, 27 and 31.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.primaryBindingId, "primaryBindingId");
      sKeys.put(BR.secondaryBindingId, "secondaryBindingId");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId. The JVM builds it on first access, such as
   * the first getLayoutId call.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is the same root tag getDataBinder checks for that layout. The two tables must
      // agree for a tag to map back to the layout id whose binding the switch builds.
      sKeys.put("layout/im_cell_emoticon_panel_0", R.layout.im_cell_emoticon_panel);
      sKeys.put("layout/im_cell_fun_panel_0", R.layout.im_cell_fun_panel);
      sKeys.put("layout/im_cell_input_0", R.layout.im_cell_input);
      sKeys.put("layout/im_fragment_chat_0", R.layout.im_fragment_chat);
      sKeys.put("layout/im_fragment_emoji_0", R.layout.im_fragment_emoji);
      sKeys.put("layout/im_fragment_list_0", R.layout.im_fragment_list);
      sKeys.put("layout/im_fragment_push_setting_0", R.layout.im_fragment_push_setting);
      sKeys.put("layout/im_view_item_chat_left_0", R.layout.im_view_item_chat_left);
      sKeys.put("layout/im_view_item_chat_right_0", R.layout.im_view_item_chat_right);
      sKeys.put("layout/im_view_item_emoji_0", R.layout.im_view_item_emoji);
      sKeys.put("layout/im_view_item_fun_0", R.layout.im_view_item_fun);
      sKeys.put("layout/im_view_item_message_card_0", R.layout.im_view_item_message_card);
      sKeys.put("layout/im_view_item_msg_button_0", R.layout.im_view_item_msg_button);
      sKeys.put("layout/im_view_item_notice_0", R.layout.im_view_item_notice);
      sKeys.put("layout/im_view_item_page_fun_0", R.layout.im_view_item_page_fun);
      sKeys.put("layout/im_view_item_push_setting_0", R.layout.im_view_item_push_setting);
      sKeys.put("layout/im_view_item_session_0", R.layout.im_view_item_session);
      sKeys.put("layout/im_view_item_session_row_0", R.layout.im_view_item_session_row);
      sKeys.put("layout/im_view_session_header_0", R.layout.im_view_session_header);
      sKeys.put("layout/im_view_session_top_0", R.layout.im_view_session_top);
      sKeys.put("layout/im_voice_panel_0", R.layout.im_voice_panel);
    }
  }
}
