/*
 * Maps the layout resource ids and root-view tags of this module's data-binding layouts to their
 * binding classes. getDataBinder first turns a layout id into a case number from 1 to 11 through
 * layoutIdMap. It then checks the root view's tag against the expected "layout/<name>_0" string
 * and builds the matching Impl. getLayoutId runs the other way, from that tag string back to a
 * layout id, and convertBrIdToString turns BR variable ids into names. The tag strings appear both
 * in InnerLayoutIdLookup and in the switch, so adding or renaming a layout means changing both
 * static tables and the switch together.
 */
package com.dorriza.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.databinding.ActivityBaseViewpagerBindingImpl;
import com.dorriza.base.databinding.ActivityEmptyLaunchBindingImpl;
import com.dorriza.base.databinding.ActivityLaunchBindingImpl;
import com.dorriza.base.databinding.BaseViewpager2BindingImpl;
import com.dorriza.base.databinding.FragmentBaseDialogBindingImpl;
import com.dorriza.base.databinding.LayoutBaseBindingImpl;
import com.dorriza.base.databinding.ViewEmptyNormalBindingImpl;
import com.dorriza.base.databinding.ViewExpandableBindingImpl;
import com.dorriza.base.databinding.ViewItemEmptyBindingImpl;
import com.dorriza.base.databinding.ViewNetworkErrorBindingImpl;
import com.dorriza.base.databinding.ViewRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a case number; SparseIntArray.get returns 0 for an id not in
     * this table, which getDataBinder treats as a layout it does not handle.
     */
    public static final SparseIntArray layoutIdMap;

    public static class InnerLayoutIdLookup {
        /**
         * Maps a tag string to a layout id for getLayoutId; each key matches the string that the
         * corresponding case in getDataBinder accepts.
         */
        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<>(11);
            layoutIds.put("layout/activity_base_viewpager_0", Integer.valueOf(R.layout.activity_base_viewpager));
            layoutIds.put("layout/activity_empty_launch_0", Integer.valueOf(R.layout.activity_empty_launch));
            layoutIds.put("layout/activity_launch_0", Integer.valueOf(R.layout.activity_launch));
            layoutIds.put("layout/fragment_base_dialog_0", Integer.valueOf(R.layout.fragment_base_dialog));
            layoutIds.put("layout/fragment_base_viewpager2_0", Integer.valueOf(R.layout.fragment_base_viewpager2));
            layoutIds.put("layout/layout_base_0", Integer.valueOf(R.layout.layout_base));
            layoutIds.put("layout/view_empty_normal_0", Integer.valueOf(R.layout.view_empty_normal));
            layoutIds.put("layout/view_expandable_0", Integer.valueOf(R.layout.view_expandable));
            layoutIds.put("layout/view_item_empty_0", Integer.valueOf(R.layout.view_item_empty));
            layoutIds.put("layout/view_network_error_0", Integer.valueOf(R.layout.view_network_error));
            layoutIds.put("layout/view_recycler_0", Integer.valueOf(R.layout.view_recycler));
        }
    }

    static {
        // The numbers serve only as switch labels in getDataBinder: for example,
        // R.layout.view_recycler maps to 11, and case 11 builds ViewRecyclerBindingImpl.
        SparseIntArray sparseIntArray = new SparseIntArray(11);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.activity_base_viewpager, 1);
        sparseIntArray.put(R.layout.activity_empty_launch, 2);
        sparseIntArray.put(R.layout.activity_launch, 3);
        sparseIntArray.put(R.layout.fragment_base_dialog, 4);
        sparseIntArray.put(R.layout.fragment_base_viewpager2, 5);
        sparseIntArray.put(R.layout.layout_base, 6);
        sparseIntArray.put(R.layout.view_empty_normal, 7);
        sparseIntArray.put(R.layout.view_expandable, 8);
        sparseIntArray.put(R.layout.view_item_empty, 9);
        sparseIntArray.put(R.layout.view_network_error, 10);
        sparseIntArray.put(R.layout.view_recycler, 11);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // The library base-adapters mapper is listed as the single dependency of this mapper.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // A layout id absent from layoutIdMap yields 0, so the method returns null rather than
        // throwing.
        int i2 = layoutIdMap.get(i);
        if (i2 <= 0) {
            return null;
        }
        // Every known layout requires the tag on its root view, so an untagged root counts as an
        // error rather than as an unknown layout.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag of its own layout: a view tagged
        // "layout/view_item_empty_0" passed with R.layout.view_recycler reaches case 11 and throws
        // IllegalArgumentException.
        switch (i2) {
            case 1:
                if ("layout/activity_base_viewpager_0".equals(tag)) {
                    return new ActivityBaseViewpagerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_base_viewpager is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_empty_launch_0".equals(tag)) {
                    return new ActivityEmptyLaunchBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_empty_launch is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_launch_0".equals(tag)) {
                    return new ActivityLaunchBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_base_dialog_0".equals(tag)) {
                    return new FragmentBaseDialogBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_dialog is invalid. Received: " + tag);
            // The fragment_base_viewpager2 layout is bound by BaseViewpager2BindingImpl, not by a
            // class named after the layout.
            case 5:
                if ("layout/fragment_base_viewpager2_0".equals(tag)) {
                    return new BaseViewpager2BindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_base_viewpager2 is invalid. Received: " + tag);
            case 6:
                if ("layout/layout_base_0".equals(tag)) {
                    return new LayoutBaseBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_base is invalid. Received: " + tag);
            case 7:
                if ("layout/view_empty_normal_0".equals(tag)) {
                    return new ViewEmptyNormalBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_empty_normal is invalid. Received: " + tag);
            case 8:
                if ("layout/view_expandable_0".equals(tag)) {
                    return new ViewExpandableBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_expandable is invalid. Received: " + tag);
            case 9:
                if ("layout/view_item_empty_0".equals(tag)) {
                    return new ViewItemEmptyBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_item_empty is invalid. Received: " + tag);
            case 10:
                if ("layout/view_network_error_0".equals(tag)) {
                    return new ViewNetworkErrorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_network_error is invalid. Received: " + tag);
            case 11:
                if ("layout/view_recycler_0".equals(tag)) {
                    return new ViewRecyclerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
            // Unreachable with the current table, since layoutIdMap holds only the values 1 to 11.
            default:
                return null;
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Validates only the tag on the first view; whenever it does not throw, this returns null,
        // including for layouts listed in layoutIdMap.
        if (viewArr != null && viewArr.length != 0 && layoutIdMap.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for an id missing from InnerBrLookup.
        return InnerBrLookup.keys.get(i);
    }

    /**
     * BR id to variable name, for the ids in this module's BR.
     */
    public static class InnerBrLookup {
        /**
         * Filled once, when InnerBrLookup is first used, so the table is built only on the first
         * conversion.
         */
        public static final SparseArray<String> keys;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(6);
            keys = sparseArray;
            sparseArray.put(BR._all, "_all");
            sparseArray.put(BR.data, "data");
            sparseArray.put(BR.item, "item");
            sparseArray.put(BR.showHeader, "showHeader");
            sparseArray.put(BR.showLeft, "showLeft");
            sparseArray.put(BR.showRight, "showRight");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // A null tag and an unknown tag both give 0, the same value getDataBinder reads as no
        // layout; for example, "layout/layout_base_0" yields R.layout.layout_base.
        if (str == null || (num = InnerLayoutIdLookup.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
