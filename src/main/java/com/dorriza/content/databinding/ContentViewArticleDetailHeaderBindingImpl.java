/*
 * Binds an article detail header to a Content and an ObservableBoolean follow state. The content
 * fills the title, the web view body and the comment title, and gives the nested content_view_user
 * binding its user and creation date; the follow state is forwarded to that nested binding.
 * Setters set dirty bits and request a rebind. executeBindings applies the matching blocks and
 * then runs the nested binding in the same pass.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Content;
import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.Square;

import java.util.Date;

public class ContentViewArticleDetailHeaderBindingImpl extends ContentViewArticleDetailHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5 of the 8 bindings is the content_view_user layout, included in the root at slot
        // 0.
        sIncludes.setIncludes(
                0, new String[]{"content_view_user"},
                new int[]{5},
                new int[]{R.layout.content_view_user});
        sViewsWithIds = new SparseIntArray();
        // readSource and relevant carry no expressions and are found by id into slots 6 and 7.
        sViewsWithIds.put(R.id.readSource, 6);
        sViewsWithIds.put(R.id.relevant, 7);
    }

    /**
     * Bits are 0x1 nested binding, 0x2 followState, 0x4 content and 0x8 full refresh;
     * executeBindings masks 0xc for content work and 0xa for follow work.
     */
    public long mDirtyFlags = -1L;
    /**
     * 构造器
     */
    public ContentViewArticleDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ContentViewArticleDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorriza.content.ui.fragment.content.article.CtArticleWebView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.dorriza.base.ui.cell.CellLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.dorriza.content.databinding.ContentViewUserBinding) bindings[5]
            );
        this.commentView.setTag(null);
        this.headerLayout.setTag(null);
        this.webView.setTag(null);
        this.stateView.setTag(null);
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
        String contentTitle = null;
        String contentCommentCountStrU = null;
        String commentViewResourcesGetStringContentContentCommentTitleVa = null;
        ContentUser contentUser = null;
        Date contentCreateTime = null;
        String contentContent = null;

        // 绑定分析
        if ((dirtyFlags & 0xcL) != 0) {
            // With null content every value stays null, so the title, web content, date and user
            // are cleared together.
            if (content != null) {
                contentContent = content.getContent();
                contentCreateTime = content.getCreateTime();
                contentUser = content.getUser();
                contentTitle = content.getTitle();
                contentCommentCountStrU = content.getCommentCountStr(getRoot().getContext());
            }
            // The comment count is formatted into content_comment_title even when it is null.
            commentViewResourcesGetStringContentContentCommentTitleVa = this.commentView.getResources().getString(R.string.content_comment_title, contentCommentCountStrU);
        }

        if ((dirtyFlags & 0xaL) != 0 && FollowState != null) {
            // read FollowState.value
            FollowState.get();
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.commentView, commentViewResourcesGetStringContentContentCommentTitleVa);
            // The article body goes to the web view through its own setContent, not through a text
            // adapter.
            this.webView.setContent(contentContent);
            TextViewBindingAdapter.setText(this.titleView, contentTitle);
            this.userBinding.setDate(contentCreateTime);
            this.userBinding.setUser(contentUser);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The state line is content_state formatted with the app_name string. Neither depends
            // on a variable, so it is set only on a full refresh (0x8), together with the fixed
            // Square follow style.
            TextViewBindingAdapter.setText(this.stateView,
                    this.stateView.getResources()
                    .getString(R.string.content_state, this.stateView.getResources().getString(R.string.app_name)));
            this.userBinding.setFollowStyle(Square.INSTANCE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes the ObservableBoolean object itself rather than its current value.
            this.userBinding.setFollowing(FollowState);
        }
        // Applies the values just pushed into the nested user binding within this same pass.
        executeBindingsOn(userBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The content variable is exposed to layouts as BR.article, and setContent notifies that
        // same id; BR.followState is the only other id accepted.
        if (BR.article == variableId) {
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
        // A nested-binding change sets only 0x1, which no mask in executeBindings tests;
        // executeBindingsOn still refreshes the nested binding.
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
            // 0x8 lies in both masks, so one full refresh rewrites every view; the nested binding
            // is invalidated as well.
            mDirtyFlags = 0x8L;
        }
        userBinding.invalidateAll();
        requestRebind();
    }

    public void setContent(com.dorriza.content.model.Content Content) {

        // Content is not registered for callbacks, so edits inside it show only after setContent
        // or invalidateAll runs again.
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }
    public void setFollowState(androidx.databinding.ObservableBoolean FollowState) {
        // Registers under local id 1 so that set() calls on the new ObservableBoolean reach
        // onChangeFollowState.
        updateRegistration(1, FollowState);

        this.followState = FollowState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.followState);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending while the nested user binding has unapplied changes.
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
