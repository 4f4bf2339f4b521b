/*
 * Exposes the search box and cancel button as fields and holds the view model whose keyword the
 * subclass binds.
 */
package com.dorriza.amap.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.amap.ui.SearchAddressModel;

/**
 * Binding for amap_view_top_search_address: the search box (two-way bound to viewModel.keyword)
 * and the cancel button.
 */
public abstract class AmapViewTopSearchAddressBinding extends ViewDataBinding {
    /**
     * Takes part in no binding expression, so any click listener must be set on it directly.
     */
    public final TextView cancel;
    public final EditText searchInput;

    @Bindable
    protected SearchAddressModel mViewModel;

    /**
     * The views come in already found by the subclass's mapBindings call.
     */
    protected AmapViewTopSearchAddressBinding(Object bindingComponent, View root, int localFieldCount,
                                              TextView cancel, EditText searchInput) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(SearchAddressModel viewModel);

    public SearchAddressModel getViewModel() {
        return mViewModel;
    }
}
