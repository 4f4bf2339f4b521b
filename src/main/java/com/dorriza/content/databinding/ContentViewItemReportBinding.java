/*
 * Holds the ReportType shown by a report row; it declares no views, so the subclass supplies them.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.ReportType;

public abstract class ContentViewItemReportBinding extends ViewDataBinding {
    public ReportType mReportType;

    public ContentViewItemReportBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
