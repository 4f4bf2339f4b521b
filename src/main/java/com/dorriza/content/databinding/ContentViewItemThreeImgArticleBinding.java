/*
 * Abstract binding for the three-image article row: it holds the bound Content and final
 * references to seven views, three of which are images.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Content;

public abstract class ContentViewItemThreeImgArticleBinding extends ViewDataBinding {
    /**
     * The item last given to setContent in the subclass, read once per executeBindings.
     */
    public Content mContent;

    /**
     * imgTow and imgThird are found by id in the subclass; the other views are found by binding
     * tags, and the parameter order sets the cast order there.
     */
    public ContentViewItemThreeImgArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView commentCountView
        , ConstraintLayout rootLayout
        , ImageView imageOne
        , ImageView imgThird
        , ImageView imgTow
        , TextView titleText
        , TextView nicknameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCountView = commentCountView;
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imgThird = imgThird;
        this.imgTow = imgTow;
        this.titleText = titleText;
        this.nicknameText = nicknameText;
    }
    public final TextView commentCountView;
    public final ConstraintLayout rootLayout;
    public final ImageView imageOne;
    public final ImageView imgThird;
    public final ImageView imgTow;
    public final TextView titleText;
    public final TextView nicknameText;
}
