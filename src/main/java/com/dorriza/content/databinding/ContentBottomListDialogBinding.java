/*
 * Abstract binding for a bottom sheet that holds a list and a cancel text view as final fields, so
 * code holding the binding can reach both views directly. ContentBottomListDialogBindingImpl
 * supplies the looked-up views and runs the rebind cycle.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Bottom sheet with a list (report reasons) and a cancel button; no variables.
 */
public abstract class ContentBottomListDialogBinding extends ViewDataBinding {
    public final RecyclerView contentList;

    public final TextView contentCancel;

    /**
     * The views are found and cast by the subclass before this constructor runs, and it only
     * stores them in argument order.
     */
    public ContentBottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView contentList,
        TextView contentCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.contentCancel = contentCancel;
    }
}
