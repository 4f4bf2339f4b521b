/*
 * Keeps final references to the publish page's views, so a screen can read the two edit boxes,
 * fill the picture list and wire up the buttons without id lookups. The constructor only stores
 * the ten views in the order they are passed. mModel is the one mutable field and holds the
 * CtPublishModel variable.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorriza.content.ui.fragment.publish.CtPublishModel;

/**
 * Base for the image-text publish page: title and text inputs, the picture grid, the address and
 * category rows, the @user and #topic buttons and the submit button.
 */
public abstract class ContentFragmentPublishPictureBinding extends ViewDataBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView contentAtTopic;

    public final TextView contentAtUser;

    public final EditText contentEditContent;

    /**
     * Typed as a plain View, so only View methods are available on it; titleLine is the same.
     */
    public final View contentLine;

    public final RecyclerView contentList;

    public final TextView contentSubmit;

    public final EditText editText;

    public final View titleLine;

    /**
     * Not final, unlike the views, and nothing in this class marks the binding dirty when it
     * changes.
     */
    public CtPublishModel mModel;

    /**
     * The parameter order follows the field order and must match what a subclass passes from its
     * bindings array.
     */
    public ContentFragmentPublishPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView subtitleView, TextView contentAtTopic, TextView contentAtUser,
        EditText contentEditContent, View contentLine, RecyclerView contentList, TextView contentSubmit,
        EditText editText, View titleLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentAtTopic = contentAtTopic;
        this.contentAtUser = contentAtUser;
        this.contentEditContent = contentEditContent;
        this.contentLine = contentLine;
        this.contentList = contentList;
        this.contentSubmit = contentSubmit;
        this.editText = editText;
        this.titleLine = titleLine;
    }
}
