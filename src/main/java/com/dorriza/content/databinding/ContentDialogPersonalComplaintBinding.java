/*
 * Holds direct references to the complaint dialog's edit box and two text buttons, so a caller can
 * read the typed text and attach click handlers without looking views up by id.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Complaint detail sheet: a text input, submit and cancel; no variables.
 */
public abstract class ContentDialogPersonalComplaintBinding extends ViewDataBinding {
    public final EditText contentEditContent;

    public final TextView contentSubmit;

    public final TextView contentCancel;

    /**
     * Stores the views that the subclass has already located and passes the local field count to
     * ViewDataBinding unchanged.
     */
    public ContentDialogPersonalComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText contentEditContent,
        TextView contentSubmit,
        TextView contentCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEditContent = contentEditContent;
        this.contentSubmit = contentSubmit;
        this.contentCancel = contentCancel;
    }
}
