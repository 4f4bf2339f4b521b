package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.model.BaseUser;

/**
 * Abstract binding for the pre-login layout. It exposes the user variable that fills the avatar
 * and the nickname.
 */
public abstract class ActivityPreLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageFilterView avatarView;
    @NonNull
    public final FrameLayout backgroundLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView other;
    @NonNull
    public final LinearLayout protocol;
    @NonNull
    public final TextView userProtocol;
    /**
    * The backing data for the layout exposed as a variable named {@code user}
    */
    public BaseUser mUser;

    /**
    * @param bindingComponent The binding component responsible for this binding.
    * @param root The root view that should be used by this binding including any included components.
    * @param localFieldCount The number of binding fields declared by this binding class.
    */
    public ActivityPreLoginBinding(Object bindingComponent, View root, int localFieldCount,
        ImageFilterView avatarView,
        FrameLayout background,
        ConstraintLayout rootLayout,
        TextView nickName,
        TextView other,
        LinearLayout protocol,
        TextView login,
        TextView userProtocol,
        ImageView userProtocolChoose) {
        // The background, login and choose views are accepted but not kept. The background is
        // still stored, as backgroundLayout.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.backgroundLayout = background;
        this.rootLayout = rootLayout;
        this.nicknameText = nickName;
        this.other = other;
        this.protocol = protocol;
        this.userProtocol = userProtocol;
    }

    /**
     * Implemented by the generated Impl, which marks the user flag dirty and requests a rebind.
     */
    public abstract void setUser(@Nullable BaseUser user);

    @Nullable
    public BaseUser getUser() {
        return mUser;
    }
}
