/*
 * Base type for the top bar of the publish at-user screen. The constructor receives six views but
 * keeps only the root layout and the text field. The model field is written by the subclass's
 * setModel, since no abstract setter is declared here.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.ui.fragment.publish.atUser.CtAtUserModel;

public abstract class ContentViewPublishAtUserTopBinding extends ViewDataBinding {

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public CtAtUserModel mModel;

    public ContentViewPublishAtUserTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView contentCancel, FrameLayout contentLayout, ConstraintLayout rootLayout
        , EditText contentEdit, View line, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentEdit = contentEdit;
    }

}
