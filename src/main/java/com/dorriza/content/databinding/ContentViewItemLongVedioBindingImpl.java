/*
 * Fills a long-video row from a Content item and a FollowStyle: the cover, title, duration, play,
 * like, comment and collect counts with their icons, the author's avatar and nickname, and a
 * follow button. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * executeBindings() takes and clears all bits under the object lock, then recomputes only what the
 * set bits require. Content-driven views are rewritten on a content change or a full rebind, and
 * the follow button on any change, because it depends on both variables.
 */
package com.dorriza.content.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Content;
import com.dorriza.content.model.ContentUser;
import com.dorriza.content.model.FollowStyle;
import com.dorriza.content.model.enumType.FollowStatus;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds Content (bit 0x1) and FollowStyle (bit 0x2); bit 0x4 is set only by invalidateAll(). Bits 0x8 to 0x40
 * record the like and collect branches.
 */
public class ContentViewItemLongVedioBindingImpl extends ContentViewItemLongVedioBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression take slots 11 to 20; slots 0 to 10 hold
        // the views that executeBindings() writes, found by their binding tags.
        viewsWithIds.put(R.id.content_play_placeholder, 11);
        viewsWithIds.put(R.id.progress, 12);
        viewsWithIds.put(R.id.playerBut, 13);
        viewsWithIds.put(R.id.videoMsgGroup, 14);
        viewsWithIds.put(R.id.barrier, 15);
        viewsWithIds.put(R.id.userLayout, 16);
        viewsWithIds.put(R.id.content_more, 17);
        viewsWithIds.put(R.id.group, 18);
        viewsWithIds.put(R.id.content_share_action, 19);
        viewsWithIds.put(R.id.line, 20);
    }

    public ContentViewItemLongVedioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 21 slots, one for each index from 0 to 20 passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    public ContentViewItemLongVedioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[5]
            , (Barrier) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (ImageView) bindings[17]
            , (FrameLayout) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[19]
            , (TextView) bindings[2]
            , (Group) bindings[18]
            , (View) bindings[20]
            , (TextView) bindings[6]
            , (ImageView) bindings[13]
            , (ProgressBar) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[1]
            , (Group) bindings[14]
            );
        this.avatarImage.setTag(null);
        this.collectView.setTag(null);
        this.commentCountView.setTag(null);
        this.followView.setTag(null);
        this.likeCountView.setTag(null);
        this.rootLayout.setTag(null);
        this.playCountView.setTag(null);
        this.nicknameView.setTag(null);
        this.durationView.setTag(null);
        this.titleView.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit, one step above the two variable bits. It satisfies both
            // the 0x5 and the 0x7 checks, so every view is written on the first pass.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int localFieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.item maps to the Content and BR.followStyle to the style; any other id returns false
        // and changes nothing.
        if (BR.item == variableId) {
            setContent((Content) variable);
        }
        else if (BR.followStyle == variableId) {
            setFollowStyle((FollowStyle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFollowStyle(FollowStyle followStyle) {
        this.followStyle = followStyle;
        synchronized(this) {
            // Each setter ORs in only its own bit, so a style change alone leaves the content
            // views untouched on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.followStyle);
        super.requestRebind();
    }

    public void setContent(Content content) {
        this.content = content;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the bits together means a setter that runs during this pass gets
            // a fresh pass of its own.
            this.dirtyFlags = 0;
        }
        Content content = this.content;
        FollowStyle followStyle = this.followStyle;
        // variables
        String contentLikeCountStr = null;
        String contentCommentCountStr = null;
        Drawable collectDrawable = null;
        String playCountText = null;
        Drawable likeDrawable = null;
        String contentUserNickname = null;
        FollowStatus contentUserFollowStatus = null;
        String contentUserAvatar = null;
        String contentCover = null;
        String contentTitle = null;
        String contentDurationStr = null;
        long contentUserId = 0;

        // 0x7 means any change at all, and the inner 0x5 check limits the content reads to a
        // content change or a full rebind. Example: after only setFollowStyle(), the flags are
        // 0x2, so this block runs but goes straight to the user lookup.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                boolean contentCollectBool = false;
                String contentViewCountStr = null;
                boolean contentLikeBool = false;
                // With a null content every value keeps its default: null texts, user id 0, and
                // the unselected like and collect icons.
                if (content != null) {
                    contentCollectBool = content.isCollectBool();
                    contentCover = content.getCover();
                    contentLikeCountStr = content.getLikeCountStr(getRoot().getContext());
                    contentCommentCountStr = content.getCommentCountStr(getRoot().getContext());
                    contentViewCountStr = content.getViewCountStr(getRoot().getContext());
                    contentTitle = content.getTitle();
                    contentLikeBool = content.isLikeBool();
                    contentDurationStr = content.getDurationStr();
                    contentUserId = content.getUserId();
                }
                // Example: a content change for a liked, uncollected item adds 0x20 and 0x10 to
                // 0x1, giving 0x31.
                if (contentCollectBool) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
                if (contentLikeBool) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
                Context collectContext = collectView.getContext();
                int collectIconRes = contentCollectBool ? R.drawable.ct_ic_collect_select_m : R.drawable.ct_ic_collect_m;
                collectDrawable = AppCompatResources.getDrawable(collectContext, collectIconRes);
                // The play-count text is the content_play_count string formatted with the view
                // count, which is null when the content is null.
                playCountText = this.playCountView.getResources().getString(R.string.content_play_count, contentViewCountStr);
                likeDrawable = AppCompatResources.getDrawable(likeCountView.getContext(),
                        contentLikeBool ? R.drawable.ct_ic_like_select_m : R.drawable.ct_ic_like_m);
            }
            // The user is looked up on every change because the follow status is needed even when
            // only the style changed.
            ContentUser contentUser = null;
            if (content != null) {
                contentUser = content.getUser();
            }
            // The avatar and nickname are read only when the content-driven views are about to be
            // written.
            if ((dirtyFlags & 0x5L) != 0 && contentUser != null) {
                contentUserAvatar = contentUser.getAvatar();
                contentUserNickname = contentUser.getNickname();
            }
            if (contentUser != null) {
                contentUserFollowStatus = contentUser.getFollowStatus();
            }
        }

        // All content-driven views are written together, so any content update rewrites every one
        // of them.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageAdapterKt.loadImage(this.avatarImage, contentUserAvatar, null, null, null, null, false, 0, 0, 0, null, null, true);
            DataBindingAdapterKt.bindUserClick(this.avatarImage, contentUserId, null);
            TextViewBindingAdapter.setDrawableStart(this.collectView, collectDrawable);
            TextViewBindingAdapter.setText(this.commentCountView, contentCommentCountStr);
            TextViewBindingAdapter.setDrawableStart(this.likeCountView, likeDrawable);
            TextViewBindingAdapter.setText(this.likeCountView, contentLikeCountStr);
            TextViewBindingAdapter.setText(this.playCountView, playCountText);
            TextViewBindingAdapter.setText(this.nicknameView, contentUserNickname);
            DataBindingAdapterKt.bindUserClick(this.nicknameView, contentUserId, null);
            TextViewBindingAdapter.setText(this.durationView, contentDurationStr);
            TextViewBindingAdapter.setText(this.titleView, contentTitle);
            // The cover passes false as the last loadImage argument while the avatar passes true,
            // and neither is given a placeholder.
            ImageAdapterKt.loadImage(this.coverImage, contentCover, null, null, null, null, false, 0, 0, 0, null, null, false);
        }
        // setFollowStatus receives both the status and the style, so it runs whichever variable
        // changed; a null content or user passes a null status.
        if ((dirtyFlags & 0x7L) != 0) {
            DataBindingAdapterKt.setFollowStatus(this.followView, contentUserFollowStatus, followStyle);
        }
    }
}
