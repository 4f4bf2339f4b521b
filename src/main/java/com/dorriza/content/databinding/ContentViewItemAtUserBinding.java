/*
 * Holds the avatar, nickname and fans views of one mention-picker row, plus the UserItemVO the
 * subclass fills them from.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dorriza.content.model.UserItemVO;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One row of the @-mention picker: avatar, nickname and fans count.
 */
public abstract class ContentViewItemAtUserBinding extends ViewDataBinding {
    public final CircleImageView avatarView;

    public final TextView nicknameView;

    public final TextView fansView;

    /**
     * Named user here, but the subclass accepts it under the item variable id.
     */
    public UserItemVO user;

    /**
     * Stores the views exactly as passed; no binding work happens here.
     */
    public ContentViewItemAtUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleImageView avatarView,
        TextView nicknameView,
        TextView fansView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nicknameView = nicknameView;
        this.fansView = fansView;
    }
}
