/*
 * Base type for a list-item row whose root ConstraintLayout includes a nested
 * ContentViewUserBinding. It exposes both views and the bindable values that the row forwards to
 * that nested binding. Subclasses implement the abstract setters, which store into the m-prefixed
 * fields, and the constructor links the nested binding to this one.
 */
package com.dorriza.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.FollowStyle;
import com.dorriza.content.model.UserItemVO;

import java.util.Date;

public abstract class ContentViewItemUserBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ContentViewUserBinding userBinding;

    @Bindable
    public FollowStyle mFollowStyle;

    @Bindable
    public String mRemark;

    @Bindable
    public UserItemVO mUserItem;

    @Bindable
    public Boolean mFollowed;

    @Bindable
    public Date mPublishTime;

    @Bindable
    public ObservableBoolean mFollowLoading;

    public ContentViewItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout, ContentViewUserBinding userBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.userBinding = userBinding;
        // Registers userBinding as contained, so a rebind it requests is routed through this
        // binding instead of being scheduled on its own.
        setContainedBinding(this.userBinding);
    }

    public abstract void setPublishTime(@Nullable Date publishTime);

    public abstract void setFollowStyle(@Nullable FollowStyle followStyle);

    public abstract void setFollowLoading(@Nullable ObservableBoolean followLoading);

    public abstract void setRemark(@Nullable String remark);

}
