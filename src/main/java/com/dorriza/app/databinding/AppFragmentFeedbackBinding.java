/*
 * Base binding for a feedback form with an EditText and a picture RecyclerView. It has a
 * FeedbackModel and a FeedBackFragment.ClickHandler as variables. The subclass supplies their
 * setters and keeps the values in mModel and mClickHandler.
 */
package com.dorriza.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppFragmentFeedbackBinding extends ViewDataBinding {
    public final android.widget.EditText editText;
    public final androidx.recyclerview.widget.RecyclerView picRecycler;
    /**
     * Read by the subclass when it builds the listener for the submit view.
     */
    public com.dorriza.app.ui.fragment.feedback.FeedBackFragment.ClickHandler mClickHandler;
    public com.dorriza.app.ui.fragment.feedback.FeedbackModel mModel;

    public AppFragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText
        , androidx.recyclerview.widget.RecyclerView picRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.picRecycler = picRecycler;
    }

    public abstract void setClickHandler(com.dorriza.app.ui.fragment.feedback.FeedBackFragment.ClickHandler ClickHandler);

    public abstract void setModel(com.dorriza.app.ui.fragment.feedback.FeedbackModel Model);

}
