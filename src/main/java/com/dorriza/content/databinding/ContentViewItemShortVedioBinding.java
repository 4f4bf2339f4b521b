/*
 * Base binding for a short-video card. It keeps references to the avatar, count text, card, title
 * and user name views, plus the Content bound to the card. The constructor stores these as final
 * fields after passing the shared arguments to ViewDataBinding.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Content;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base class for a short-video item: an avatar, the like count, the card, the title, the author
 * name, and the bound Content.
 */
public abstract class ContentViewItemShortVedioBinding extends ViewDataBinding {
    /**
     * Holds the Content for this card; it is a plain field that any subclass setter assigns.
     */
    public Content mContent;
    public final CircleImageView avatarImage;
    public final TextView countText;
    public final CardView cardView;
    public final TextView titleText;
    public final TextView userName;

    public ContentViewItemShortVedioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView avatarImage, TextView countText
        , CardView cardView, ImageView thumbImage
        , TextView titleText, TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.cardView = cardView;
        this.titleText = titleText;
        this.userName = userName;
    }
}
