/*
 * Base binding for the search screen shown before a query. It combines an included search action
 * bar binding with history and hot list views, and has a SearchModel variable.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppFragmentSearchBeforeBinding extends ViewDataBinding {
    public final com.dorriza.app.databinding.AppSearchActionBarBinding actionBar;
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Set by the subclass's setModel and passed on to the action bar in executeBindings.
     */
    public com.dorriza.app.ui.fragment.search.SearchModel mModel;

    public AppFragmentSearchBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorriza.app.databinding.AppSearchActionBarBinding actionBar
        , com.dorriza.ui.widget.LabelLayout appHistories
        , android.widget.ImageView appHistoryClean
        , android.widget.TextView appHistoryTitle
        , android.widget.TextView appHotTitle
        , androidx.recyclerview.widget.RecyclerView appList
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        // Registers the action bar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.actionBar);
  
        this.rootLayout = rootLayout;
    }

}
