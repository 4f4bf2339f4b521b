/*
 * Resolves this module's layouts to their binding classes. A layout resource id is first mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local number. The root view's tag must then equal
 * "layout/<name>_0" before the binding is built, and a wrong tag throws. getLayoutId runs the tag
 * lookup in the other direction, and convertBrIdToString turns variable ids back into names.
 * collectDependencies returns the two mappers that handle every layout not listed here.
 */
package com.dorriza.amap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.amap.databinding.AmapFragmentSearchAddressBindingImpl;
import com.dorriza.amap.databinding.AmapViewTopSearchAddressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's two binding layouts to their generated classes; other layouts are left to
 * its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this module's.
     */
    private static final int LAYOUT_AMAPFRAGMENTSEARCHADDRESS = 1;
    private static final int LAYOUT_AMAPVIEWTOPSEARCHADDRESS = 2;

    /**
     * Keys are R.layout ids; the capacity of 2 allows one entry per layout.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amap_fragment_search_address, LAYOUT_AMAPFRAGMENTSEARCHADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amap_view_top_search_address, LAYOUT_AMAPVIEWTOPSEARCHADDRESS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A zero lookup falls through to the null return, telling the caller this mapper has no
        // binding for the layout.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to a layout, so this is a hard error rather
            // than a miss.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_AMAPFRAGMENTSEARCHADDRESS: {
                    if ("layout/amap_fragment_search_address_0".equals(tag)) {
                        return new AmapFragmentSearchAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for amap_fragment_search_address is invalid. Received: " + tag);
                }
                case LAYOUT_AMAPVIEWTOPSEARCHADDRESS: {
                    if ("layout/amap_view_top_search_address_0".equals(tag)) {
                        return new AmapViewTopSearchAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for amap_view_top_search_address is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array has no root view to check, so nothing is bound.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] has its tag checked.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/amap_view_top_search_address_0" yields
        // R.layout.amap_view_top_search_address, while any other text yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not entered in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 covers the base adapters mapper and the base module's mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dorriza.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Id-to-name table, held in a nested class so that it is filled only when convertBrIdToString
     * first touches it.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

        static {
            sKeys.put(BR._all, "_all");
            // BR.item resolves to the base module's value, so the name is stored under that shared
            // id.
            sKeys.put(BR.item, "item");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Tag-to-layout table for getLayoutId, the inverse of the tags checked in getDataBinder; it is
     * loaded lazily in the same way.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            // Keys must match the tag strings in getDataBinder exactly, or getLayoutId and
            // getDataBinder would disagree.
            sKeys.put("layout/amap_fragment_search_address_0", R.layout.amap_fragment_search_address);
            sKeys.put("layout/amap_view_top_search_address_0", R.layout.amap_view_top_search_address);
        }
    }
}
