/*
 * Abstract binding for a more/share bottom sheet, exposing a RecyclerView of actions and a cancel
 * text view as final fields. ContentDialogMoreShareBindingImpl supplies the views and runs the
 * rebind cycle.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * More/share sheet: a row of actions and a cancel button; no variables.
 */
public abstract class ContentDialogMoreShareBinding extends ViewDataBinding {
    public final RecyclerView contentList;

    public final TextView contentCancel;

    /**
     * Stores the list and cancel views already looked up and cast by the subclass, in that order.
     */
    public ContentDialogMoreShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView contentList,
        TextView contentCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.contentCancel = contentCancel;
    }
}
