/*
 * Base binding for a city list layout that holds its LetterIndexView, RecyclerView and TextView.
 * It declares no variables, so it only gives typed access to these views.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppFragmentCityBinding extends ViewDataBinding {
    public final com.dorriza.app.ui.fragment.city.LetterIndexView index;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView text;

    public AppFragmentCityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorriza.app.ui.fragment.city.LetterIndexView index
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView text
    ) {
        // The local field count comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.index = index;
        this.list = list;
        this.text = text;
    }

}
