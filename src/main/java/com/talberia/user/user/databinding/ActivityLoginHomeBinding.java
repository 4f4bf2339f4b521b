package com.talberia.user.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the login home layout. Its constructor accepts the background and the
 * protocol-choose views but keeps no fields for them.
 */
public abstract class ActivityLoginHomeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout phoneLogin;
    @NonNull
    public final LinearLayout protocolGroup;
    @NonNull
    public final TextView userProtocol;
    @NonNull
    public final FrameLayout wechatLogin;

    /**
    * @param bindingComponent The binding component responsible for this binding.
    * @param root The root view that should be used by this binding including any included components.
    * @param localFieldCount The number of binding fields declared by this binding class.
    */
    public ActivityLoginHomeBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout background,
        ConstraintLayout rootLayout,
        FrameLayout phoneLogin,
        LinearLayout protocolGroup,
        TextView userProtocol,
        ImageView userProtocolChoose,
        FrameLayout wechatLogin) {
        // localFieldCount is passed through unchanged to the base class.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.phoneLogin = phoneLogin;
        this.protocolGroup = protocolGroup;
        this.userProtocol = userProtocol;
        this.wechatLogin = wechatLogin;
    }
}
