/*
 * Abstract binding for the small-image article row: it holds the bound Content and final
 * references to the five named views that the generated subclass passes in.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Content;

public abstract class ContentViewItemSmallImgArticleBinding extends ViewDataBinding {
    /**
     * The item last given to setContent in the subclass; executeBindings reads it once per pass.
     */
    public Content mContent;

    /**
     * The parameter order fixes the cast order in the subclass constructor; the subclass passes 0
     * for _localFieldCount.
     */
    public ContentViewItemSmallImgArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView commentCountView
        , ConstraintLayout rootLayout
        , ImageView coverImage
        , TextView titleText
        , TextView nicknameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCountView = commentCountView;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.nicknameText = nicknameText;
    }
    public final TextView commentCountView;
    public final ConstraintLayout rootLayout;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView nicknameText;
}
