/*
 * Fills the topic header from one Topic: its name, the formatted view and user counts, up to three
 * avatar images with their visibility, and whether the user-list container is gone. setTopic() or
 * invalidateAll() sets a dirty bit and asks for a rebind. executeBindings() then takes and clears
 * the bits under the lock, reads every value from the current topic in one pass and applies them
 * all together. No view-id table is given, so all eight views are found by their layout tags.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.Topic;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContentViewTopicTopBindingImpl extends ContentViewTopicTopBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    public final CircleImageView firstAvatarView;
    public final CircleImageView secondAvatarView;
    public final CircleImageView thirdAvatarView;
    public final TextView viewCountView;

    public ContentViewTopicTopBindingImpl(DataBindingComponent component, View view) {
        // 8 is the size of the bindings array. The other constructor casts the slots as 0 root
        // layout, 1 name, 2 user-list container, 3 to 5 the three avatars, 6 user count and 7 view
        // count.
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only the topic variable is accepted. Any other id returns false, so the caller knows it
        // was not handled.
        if (BR.topic == variableId) {
            setTopic((Topic) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * 通知Ui数据更新
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. It makes executeBindings() refresh all views even when no topic was
            // ever set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step. A setTopic() that lands while
            // this method runs therefore sets a fresh bit and requests another pass instead of
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Topic topic = this.topic;
        boolean showFirstAvatar = false;
        List<ContentUser> userList = null;
        // bit 0x1: topic changed, bit 0x2: full rebind
        long topicDirty = dirtyFlags & 0x3L;
        boolean showThirdAvatar;
        boolean showSecondAvatar;
        boolean noUserList;
        String name;
        String viewCountText;
        String firstAvatar;
        String thirdAvatar;
        String userCountText;
        String secondAvatar;
        if (topicDirty != 0L) {
            String viewCountStr;
            String userCountStr;
            // A null topic yields null texts and images and false for every avatar flag. Because
            // userList stays null in that case, the user-list container is made gone.
            if (topic != null) {
                userList = topic.getUserList();
                thirdAvatar = topic.getThirdAvatar();
                showThirdAvatar = topic.showThirdAvatar();
                showFirstAvatar = topic.showFirstAvatar();
                firstAvatar = topic.getFirstAvatar();
                showSecondAvatar = topic.showSecondAvatar();
                // Both count strings need a Context, which is taken from the root view, and are
                // then inserted into the format resources below.
                viewCountStr = topic.getViewCountStr(getRoot().getContext());
                name = topic.getName();
                secondAvatar = topic.getSecondAvatar();
                userCountStr = topic.getUserCountStr(getRoot().getContext());
            } else {
                userCountStr = null;
                thirdAvatar = null;
                firstAvatar = null;
                viewCountStr = null;
                name = null;
                secondAvatar = null;
                showThirdAvatar = false;
                showFirstAvatar = false;
                showSecondAvatar = false;
            }
            // Only null counts as no list: an empty list still passes false to setGone for the
            // container.
            noUserList = userList == null;
            viewCountText = this.viewCountView.getResources().getString(R.string.content_topic_view_count, viewCountStr);
            userCountText = this.userCountView.getResources().getString(R.string.content_topic_user_count, userCountStr);
        } else {
            secondAvatar = null;
            thirdAvatar = null;
            viewCountText = null;
            userCountText = null;
            firstAvatar = null;
            name = null;
            showThirdAvatar = false;
            noUserList = false;
            showSecondAvatar = false;
        }
        if (topicDirty != 0L) {
            // Each avatar gets its visibility and then its image request. loadImage is called even
            // for a hidden avatar and receives its URL or null.
            ViewAdapterKt.setVisible(this.firstAvatarView, showFirstAvatar);
            ImageAdapterKt.loadImage(this.firstAvatarView, firstAvatar, null, null, null, null, false,
                    0, 0, 0, null, null, true);
            ViewAdapterKt.setVisible(this.secondAvatarView, showSecondAvatar);
            ImageAdapterKt.loadImage(this.secondAvatarView, secondAvatar, null, null, null, null, false,
                    0, 0, 0, null, null, true);
            ViewAdapterKt.setVisible(this.thirdAvatarView, showThirdAvatar);
            ImageAdapterKt.loadImage(this.thirdAvatarView, thirdAvatar, null, null, null, null, false,
                    0, 0, 0, null, null, true);
            TextViewBindingAdapter.setText(this.viewCountView, viewCountText);
            ViewAdapterKt.setGone(this.userListLayout, noUserList);
            TextViewBindingAdapter.setText(this.userCountView, userCountText);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public ContentViewTopicTopBindingImpl(DataBindingComponent component,
                                          View view, Object[] bindings) {
        // Slots 0, 2, 6 and 1 go to the superclass fields, while the avatars and the view count
        // are kept in this class.
        super(component, view, 0, (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Each mapped view's tag is cleared after lookup, and setRootTag() then ties this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.firstAvatarView = (CircleImageView) bindings[3];
        this.firstAvatarView.setTag(null);
        this.secondAvatarView = (CircleImageView) bindings[4];
        this.secondAvatarView.setTag(null);
        this.thirdAvatarView = (CircleImageView) bindings[5];
        this.thirdAvatarView.setTag(null);
        this.viewCountView = (TextView) bindings[7];
        this.viewCountView.setTag(null);
        this.userListLayout.setTag(null);
        this.userCountView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setTopic(Topic topic) {
        // The field is written before dirty bit 0x1 is set, so the next executeBindings() that
        // sees the bit also sees the new topic.
        this.topic = topic;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.topic);
        // requestRebind() only schedules the work; the views change when executeBindings() runs.
        super.requestRebind();
    }
}
