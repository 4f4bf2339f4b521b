/*
 * Binds a long-video header to a Content and an ObservableBoolean follow state. The content
 * supplies the cover, title, subtitle, like and collect icons with their counts, the comment
 * title, and the user and fans text passed to the nested content_view_user binding; the follow
 * state is forwarded to that nested binding. Setters set dirty bits and request a rebind.
 * executeBindings fills the views for whichever bits are set, then runs the nested binding in the
 * same pass. Only followState is registered for change callbacks.
 */
package com.dorriza.content.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Content;
import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.Square;

public class ContentLongVideoHeaderBindingImpl extends ContentLongVideoHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 8 of the 10 bindings is the content_view_user layout, included in the root at slot
        // 0.
        sIncludes.setIncludes(
                0, new String[]{"content_view_user"},
                new int[]{8},
                new int[]{R.layout.content_view_user});
        sViewsWithIds = new SparseIntArray();
        // The share view has no expression and is found by id into slot 9.
        sViewsWithIds.put(R.id.content_share, 9);
    }

    /**
     * Bits are 0x1 nested binding, 0x2 followState, 0x4 content and 0x8 full refresh;
     * executeBindings masks 0xc for content work and 0xa for follow work.
     */
    public long mDirtyFlags = -1L;
    /**
     * 构造器
     */
    public ContentLongVideoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ContentLongVideoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // onFieldChange treats local field id 0 as the nested user binding and id 1 as
        // followState, hence the count of 2.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dorriza.content.databinding.ContentViewUserBinding) bindings[8]
            );
        this.commentTitleView.setTag(null);
        this.collectView.setTag(null);
        this.commentCountView.setTag(null);
        this.likeView.setTag(null);
        this.headerLayout.setTag(null);
        this.coverImage.setTag(null);
        this.subTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // 局部变量
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // content
        Content content = this.content;
        // FollowState
        ObservableBoolean FollowState = this.followState;
        String contentLongVideoSubTitle = null;
        ContentUser contentUser = null;
        String contentTitle = null;
        Drawable contentCollectValue = null;
        Drawable contentLikeBoolValue = null;
        String commentTitle = null;
        String contentCover = null;
        String contentCommentCountStr = null;
        String contentLikeCountStrU = null;
        String contentUserFansCountStr = null;

        // 绑定分析
        if ((dirtyFlags & 0xcL) != 0) {
            // With null content every value stays null or false, so the texts clear and the
            // unselected icons show.
            boolean contentCollect = false;
            boolean contentLikeBool = false;
            if (content != null) {
                contentLongVideoSubTitle = content.getLongVideoSubTitle(getRoot().getContext());
                contentCollect = content.isCollectBool();
                contentUser = content.getUser();
                contentTitle = content.getTitle();
                contentLikeBool = content.isLikeBool();
                contentCover = content.getCover();
                contentLikeCountStrU = content.getLikeCountStr(getRoot().getContext());
                contentCommentCountStr = content.getCommentCountStr(getRoot().getContext());
            }

            // content.isCollectBool() ? ct_ic_collect_select_m : ct_ic_collect_m
            dirtyFlags |= contentCollect ? 0x80L : 0x40L;
            // content.isLikeBool() ? ct_ic_like_select_m : ct_ic_like_m
            if ((dirtyFlags & 0xcL) != 0) {
                // These branch bits land only in the local copy and never in mDirtyFlags; the
                // drawables below are chosen by their own ternaries.
                dirtyFlags |= contentLikeBool ? 0x20L : 0x10L;
            }

            // For example, an item that is liked but not collected gets ct_ic_like_select_m on
            // likeView and ct_ic_collect_m on collectView, each resolved with that view's own
            // context.
            contentCollectValue = AppCompatResources.getDrawable(this.collectView.getContext(),
                    contentCollect ? R.drawable.ct_ic_collect_select_m : R.drawable.ct_ic_collect_m);
            contentLikeBoolValue = AppCompatResources.getDrawable(this.likeView.getContext(),
                    contentLikeBool ? R.drawable.ct_ic_like_select_m : R.drawable.ct_ic_like_m);
            // The count string fills content_comment_title; with null content the argument is
            // null.
            commentTitle = this.commentTitleView.getResources().getString(R.string.content_comment_title, contentCommentCountStr);
            // Without a user, both the nested user and its fans text stay null.
            if (contentUser != null) {
                contentUserFansCountStr = contentUser.getFansCountStr(getRoot().getContext());
            }
        }

        // The bits select the follow work, and the null check guards the read when no followState
        // has been set.
        if ((dirtyFlags & 0xaL) != 0 && FollowState != null) {
            // read FollowState.value
            FollowState.get();
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.commentTitleView, commentTitle);
            TextViewBindingAdapter.setDrawableTop(this.collectView, contentCollectValue);
            TextViewBindingAdapter.setText(this.commentCountView, contentCommentCountStr);
            TextViewBindingAdapter.setDrawableTop(this.likeView, contentLikeBoolValue);
            TextViewBindingAdapter.setText(this.likeView, contentLikeCountStrU);
            ImageAdapterKt.loadImage(this.coverImage, contentCover, null, null, null, null, false, 0, 0, 0, null, null, false);
            TextViewBindingAdapter.setText(this.subTitleView, contentLongVideoSubTitle);
            TextViewBindingAdapter.setText(this.titleView, contentTitle);
            this.userBinding.setUser(contentUser);
            this.userBinding.setText(contentUserFansCountStr);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Square is a fixed object, so the follow style is set only on a full refresh.
            this.userBinding.setFollowStyle(Square.INSTANCE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes the ObservableBoolean object itself rather than its current value.
            this.userBinding.setFollowing(FollowState);
        }
        // Runs the nested binding's pending work after all of its variables were set above, so it
        // renders in this same pass.
        executeBindingsOn(userBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.content == variableId) {
            setContent(((com.dorriza.content.model.Content) variable));
        } else {
            if (BR.followState != variableId) {
                return false;
            }
            setFollowState(((androidx.databinding.ObservableBoolean) variable));
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object boundField, int fieldId) {
        // 变量更新入口
        switch (localFieldId) {
            case 0 :
                return onChangeUserBinding((com.dorriza.content.databinding.ContentViewUserBinding) boundField, fieldId);
            case 1 :
                return onChangeFollowState((androidx.databinding.ObservableBoolean) boundField, fieldId);
        }
        return false;
    }

    public final boolean onChangeUserBinding(com.dorriza.content.databinding.ContentViewUserBinding userBinding, int fieldId) {
        // With only 0x1 set, no masked block in executeBindings runs; only the closing
        // executeBindingsOn call refreshes the nested binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFollowState(androidx.databinding.ObservableBoolean followState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both masks, so a full refresh rewrites every view; the nested binding is
            // invalidated too.
            mDirtyFlags = 0x8L;
        }
        userBinding.invalidateAll();
        requestRebind();
    }

    public void setFollowState(androidx.databinding.ObservableBoolean FollowState) {
        // Registering under id 1 routes later set() calls on this ObservableBoolean to
        // onChangeFollowState and replaces any listener on a previous one.
        updateRegistration(1, FollowState);

        this.followState = FollowState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.followState);
        super.requestRebind();
    }
    public void setContent(com.dorriza.content.model.Content Content) {

        // Content is not registered for callbacks, so changes inside it show only after setContent
        // or invalidateAll runs again.
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending while the nested binding has unapplied changes.
        if (userBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userBinding.setLifecycleOwner(lifecycleOwner);
    }
}
