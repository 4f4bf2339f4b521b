/*
 * Binds one short-video item layout to a Content object and an ObservableBoolean follow state.
 * setContent and setFollowState each mark their bit in mDirtyFlags and request a rebind. Only the
 * follow state is registered as an observable, so its own changes also arrive through
 * onFieldChange. executeBindings takes and clears the flags under the instance lock. Depending on
 * which bits are set, it reads Content and refreshes the avatars, counters, icons, text, extra
 * line and user clicks together, updates the follow view from the follow state, or does both.
 */
package com.dorriza.content.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.model.BaseUser;
import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Content;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

public class ContentFragmentShortVideoItemBindingImpl extends ContentFragmentShortVideoItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Fills slots 10 to 22 of the 23-slot bindings array. Slot 0 is the root ConstraintLayout and
   * slots 1 to 9 are the views that receive data, matching the constructor's casts.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content_play_placeholder, 10);
    sViewsWithIds.put(R.id.content_play_view, 11);
    sViewsWithIds.put(R.id.controlView, 12);
    sViewsWithIds.put(R.id.playerBut, 13);
    sViewsWithIds.put(R.id.coverPanel, 14);
    sViewsWithIds.put(R.id.cover, 15);
    sViewsWithIds.put(R.id.content_share, 16);
    sViewsWithIds.put(R.id.followBut, 17);
    sViewsWithIds.put(R.id.ct_seek, 18);
    sViewsWithIds.put(R.id.content_comment_bottom, 19);
    sViewsWithIds.put(R.id.ct_new_seek, 20);
    sViewsWithIds.put(R.id.back, 21);
    sViewsWithIds.put(R.id.bottom, 22);
  }

  public ContentFragmentShortVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  public ContentFragmentShortVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single observable registration: followState under local id 0.
    super(bindingComponent, root, 1
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.FrameLayout) bindings[22]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (android.view.SurfaceView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[20]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[13]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
        );
    this.avatarView.setTag(null);
    this.collectView.setTag(null);
    this.commentView.setTag(null);
    this.followView.setTag(null);
    this.likeView.setTag(null);
    this.rootLayout.setTag(null);
    this.contentView.setTag(null);
    this.extraView.setTag(null);
    this.nameView.setTag(null);
    this.userAvatarView.setTag(null);
    setRootTag(root);
    // Invalidate through a forced update of all bindings.
    invalidateAll();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local id 0 exists; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onFollowChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onFollowChanged(androidx.databinding.ObservableBoolean followState, int fieldId) {
    // Sets 0x1 on a whole-field notification, so the next pass reruns only the follow-view update
    // (mask 0x5), not the content block.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in both masks 0x6 and 0x5, so the next pass refreshes the content views and the
        // follow view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.content == variableId) {
      setContent((com.dorriza.content.model.Content) variable);
    }
    else if (BR.followState == variableId) {
      setFollowState((androidx.databinding.ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFollowState(androidx.databinding.ObservableBoolean followState) {
    // Registration happens before the field is written. updateRegistration also drops the listener
    // on the previous ObservableBoolean, so that one can no longer dirty this binding. Passing
    // null only unregisters, and the follow view then receives false.
    updateRegistration(0, followState);
    this.followState = followState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.followState);
    super.requestRebind();
  }
  public void setContent(com.dorriza.content.model.Content Content) {
    this.content = Content;
    synchronized(this) {
      // Bit 0x2 triggers the whole content block, since nothing inside Content is observed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    Content content = this.content;
    ObservableBoolean followState = this.followState;
    // 0x6 = content (0x2) | invalidate all (0x4). For example, a lone follow change leaves only
    // 0x1, which gives 0 here and skips every Content read.
    long contentDirtyFlags = dirtyFlags & 0x6L;
    boolean modelHasExtra = false;
    String modelUserName = null;
    String modelCollectCountStr = null;
    String modelLikeCountStr = null;
    Drawable modelExtraIcon = null;
    String modelCommentCountStr = null;
    String modelContent = null;
    Drawable modelLikeIcon = null;
    Drawable modelCollectIcon = null;
    String modelExtraTitle = null;
    String modelUserAvatar = null;
    long modelUserId = 0L;

    if (contentDirtyFlags != 0) {
        boolean contentCollected = false;
        BaseUser modelUser = null;
        boolean contentLiked = false;
        // With a null content every value keeps its default: strings and drawables null, hasExtra,
        // liked and collected false (so the unselected icons are chosen), and user id 0 for the
        // click binders.
        if (content != null) {
            modelHasExtra = content.hasExtra();
            modelUserName = content.getUserName();
            modelCollectCountStr = content.getCollectCountStr(getRoot().getContext());
            contentCollected = content.isCollectBool();
            modelUser = content.getUser();
            modelLikeCountStr = content.getLikeCountStr(getRoot().getContext());
            modelExtraIcon = content.getExtraIcon(getRoot().getContext());
            modelCommentCountStr = content.getCommentCountStr(getRoot().getContext());
            modelContent = content.getContent();
            modelExtraTitle = content.getExtraTitle();
            contentLiked = content.isLikeBool();
            modelUserId = content.getUserId();
        }
        // Bits 0x8 to 0x40 only record the collected and liked states in the local snapshot; the
        // icons below are picked from the booleans directly.
        if (contentDirtyFlags != 0) {
            if(contentCollected) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if(contentLiked) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Each drawable is resolved with its own view's Context: ct_ic_collect_select_l when
        // collected, otherwise ct_ic_collect_l. The like icon follows the same rule.
        modelCollectIcon = AppCompatResources.getDrawable(this.collectView.getContext(),
                contentCollected ? R.drawable.ct_ic_collect_select_l : R.drawable.ct_ic_collect_l);
        modelLikeIcon = AppCompatResources.getDrawable(this.likeView.getContext(),
                contentLiked ? R.drawable.ct_ic_like_select_l : R.drawable.ct_ic_like_l);
        // A null user leaves modelUserAvatar null, and that null still goes to both loadImage
        // calls.
        if (modelUser != null) {
            // read content.user.avatar
            modelUserAvatar = modelUser.getAvatar();
        }
    }
    // 0x5 = followState (0x1) | invalidate all (0x4).
    long followDirtyFlags = dirtyFlags & 0x5L;
    // followState.get()
    boolean modelFollowStateGet = followDirtyFlags != 0 && followState != null ? followState.get() : false;
    // All content-derived views are refreshed together, even when only one count changed, because
    // Content is one unobserved variable.
    if ((dirtyFlags & 0x6L) != 0) {

            // avatarView and userAvatarView load the same avatar value but differ in the seventh
            // loadImage argument.
            ImageAdapterKt.loadImage(this.avatarView, modelUserAvatar, null, null, null, null, true, 0, 0, 0, null, null, true);
            DataBindingAdapterKt.bindUserClick(this.avatarView, modelUserId, null);
            TextViewBindingAdapter.setDrawableTop(this.collectView, modelCollectIcon);
            TextViewBindingAdapter.setText(this.collectView, modelCollectCountStr);
            TextViewBindingAdapter.setText(this.commentView, modelCommentCountStr);
            TextViewBindingAdapter.setDrawableTop(this.likeView, modelLikeIcon);
            TextViewBindingAdapter.setText(this.likeView, modelLikeCountStr);
            DataBindingAdapterKt.setTextWithColor(this.contentView, modelContent, "#0091FF");
            ViewAdapterKt.setVisible(this.extraView, modelHasExtra);
            TextViewBindingAdapter.setDrawableStart(this.extraView, modelExtraIcon);
            TextViewBindingAdapter.setText(this.extraView, modelExtraTitle);
            TextViewBindingAdapter.setText(this.nameView, modelUserName);
            DataBindingAdapterKt.bindUserClick(this.nameView, modelUserId, null);
            ImageAdapterKt.loadImage(this.userAvatarView, modelUserAvatar, null, null, null, null, false, 0, 0, 0, null, null, true);
            DataBindingAdapterKt.bindUserClick(this.userAvatarView, modelUserId, null);
    }
    // Runs alone on a follow change, so toggling followState never reloads images or rebuilds the
    // count strings.
    if (followDirtyFlags != 0) {

            ViewAdapterKt.setGone(this.followView, modelFollowStateGet);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): followState
      flag 1 (0x2L): content
      flag 2 (0x4L): invalidate all
      flag 3 (0x8L): content not liked
      flag 4 (0x10L): content liked
      flag 5 (0x20L): content not collected
      flag 6 (0x40L): content collected
    flag mapping end*/
}
