/*
 * Maps this module's nine data-binding layouts to their binding classes for the androidx data
 * binding runtime. getDataBinder turns a layout resource id into a local index from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the string expected for
 * that layout before building the matching BindingImpl. getLayoutId goes from a tag string back to
 * a resource id. Layouts not listed here give null or 0, and collectDependencies names four other
 * mappers the runtime can consult for those.
 */
package com.talberia.user.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.user.databinding.ActivityForgetBindingImpl;
import com.talberia.user.user.databinding.ActivityLoginHomeBindingImpl;
import com.talberia.user.user.databinding.ActivityPreLoginBindingImpl;
import com.talberia.user.user.databinding.ActivitySingleLoginBindingImpl;
import com.talberia.user.user.databinding.DialogProblemBindingImpl;
import com.talberia.user.user.databinding.FragmentForgetCheckPhoneBindingImpl;
import com.talberia.user.user.databinding.FragmentForgetResetPwdBindingImpl;
import com.talberia.user.user.databinding.FragmentForgetVerifyCodeBindingImpl;
import com.talberia.user.user.databinding.FragmentLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYFORGET = 1;

  private static final int LAYOUT_ACTIVITYLOGINHOME = 2;

  private static final int LAYOUT_ACTIVITYPRELOGIN = 3;

  private static final int LAYOUT_ACTIVITYSINGLELOGIN = 4;

  private static final int LAYOUT_DIALOGPROBLEM = 5;

  private static final int LAYOUT_FRAGMENTFORGETCHECKPHONE = 6;

  private static final int LAYOUT_FRAGMENTFORGETRESETPWD = 7;

  private static final int LAYOUT_FRAGMENTFORGETVERIFYCODE = 8;

  private static final int LAYOUT_FRAGMENTLOGIN = 9;

  /**
   * Holds one entry per layout. Adding a layout needs a constant, an entry here, a case in
   * getDataBinder and a tag in InnerLayoutIdLookup, or that layout stays unresolved on the path
   * that lacks it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_home, LAYOUT_ACTIVITYLOGINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_login, LAYOUT_ACTIVITYPRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_login, LAYOUT_ACTIVITYSINGLELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_problem, LAYOUT_DIALOGPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_check_phone, LAYOUT_FRAGMENTFORGETCHECKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_reset_pwd, LAYOUT_FRAGMENTFORGETRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_verify_code, LAYOUT_FRAGMENTFORGETVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorriza.base.DataBinderMapperImpl());
    result.add(new com.dorriza.ui.DataBinderMapperImpl());
    result.add(new com.dorriza.user.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_forget maps to 1, while an unlisted id maps to 0, fails the
    // test below and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag is treated as an error, not as "not mine", so it
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORGET: {
          // The tag must equal the constant exactly. Calling equals on the literal lets a tag of
          // any other type or text fail the test without a cast, and the next line then throws
          // with the received tag.
          if ("layout/activity_forget_0".equals(tag)) {
            return new ActivityForgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINHOME: {
          if ("layout/activity_login_home_0".equals(tag)) {
            return new ActivityLoginHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRELOGIN: {
          if ("layout/activity_pre_login_0".equals(tag)) {
            return new ActivityPreLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLELOGIN: {
          if ("layout/activity_single_login_0".equals(tag)) {
            return new ActivitySingleLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROBLEM: {
          if ("layout/dialog_problem_0".equals(tag)) {
            return new DialogProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETCHECKPHONE: {
          if ("layout/fragment_forget_check_phone_0".equals(tag)) {
            return new FragmentForgetCheckPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_check_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETRESETPWD: {
          if ("layout/fragment_forget_reset_pwd_0".equals(tag)) {
            return new FragmentForgetResetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETVERIFYCODE: {
          if ("layout/fragment_forget_verify_code_0".equals(tag)) {
            return new FragmentForgetVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout, only the first view's tag is checked. Apart from that exception, this
    // overload returns null for every layout.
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
    // A null tag and an unknown tag both give 0. For example, "layout/fragment_login_0" gives
    // R.layout.fragment_login, and "layout/other_0" finds no entry and gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys must match the tag literals tested in getDataBinder, so the two lookups stay
     * inverse to each other.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_forget_0", R.layout.activity_forget);
      sKeys.put("layout/activity_login_home_0", R.layout.activity_login_home);
      sKeys.put("layout/activity_pre_login_0", R.layout.activity_pre_login);
      sKeys.put("layout/activity_single_login_0", R.layout.activity_single_login);
      sKeys.put("layout/dialog_problem_0", R.layout.dialog_problem);
      sKeys.put("layout/fragment_forget_check_phone_0", R.layout.fragment_forget_check_phone);
      sKeys.put("layout/fragment_forget_reset_pwd_0", R.layout.fragment_forget_reset_pwd);
      sKeys.put("layout/fragment_forget_verify_code_0", R.layout.fragment_forget_verify_code);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so every id except 0 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      // Only id 0 is mapped, to "_all".
      sKeys.put(0, "_all");
    }
  }
}
