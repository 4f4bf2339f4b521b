/*
 * Binds one Content item to a card that shows a like count with a like icon, a title, the author's
 * name and avatar, and a video marker. setContent, or setVariable with BR.item, stores the item,
 * sets dirty bit 0x1 and asks the data binding runtime to rebind. executeBindings then takes and
 * clears the dirty bits, reads every value from the item, or keeps the defaults when the item is
 * null, and writes them into the views through binding adapters. The constructor maps seven views
 * from the inflated layout and ends with invalidateAll, so the first executeBindings does a full
 * bind.
 */
package com.dorriza.content.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Content;
import com.dorriza.content.model.ContentUser;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContentViewItemShortVedioBindingImpl extends ContentViewItemShortVedioBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than by a binding tag; cover goes to slot 6 of the bindings array
     * and no expression writes to it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 6);
    }
    // views
    public final ImageView mboundView1;
    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ContentViewItemShortVedioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 7 slots: slots 0 to 5 come from binding tags in the
        // layout, and slot 6 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ContentViewItemShortVedioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor parameters; for example,
        // bindings[0] is the root CardView and bindings[6] is the cover.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[3]
            , (TextView) bindings[5]
            , (CardView) bindings[0]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Only tagged views have their binding marker cleared; cover is not in this list because
        // it was found by id.
        this.avatarImage.setTag(null);
        this.countText.setTag(null);
        this.cardView.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags, because a full rebind already covers the item bit;
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including the initial -1 before the constructor resets it, means a bind is
     * still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted; any other id returns false and changes nothing. A value of the
     * wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so the next executeBindings reads the new item;
     * null is accepted and later blanks the views.
     */
    public void setContent(Content Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * The superclass was given 0 local fields, so nothing observable is registered and a field
     * change can never mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a setContent that arrives during a bind
     * sets 0x1 again and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contentLikeCountStr = null;
        boolean contentVideo = false;
        String contentRealTitle = null;
        String contentUserName = null;
        ContentUser contentUser = null;
        boolean contentLikeBool = false;
        String contentUserAvatar = null;
        Content content = mContent;
        long contentUserId = 0;
        Drawable likeDrawable = null;

        // The mask 0x3 matches either an item change or a full rebind. With a null item every
        // local keeps its default: text null, user id 0, video false, not liked.
        if ((dirtyFlags & 0x3L) != 0) {


                if (content != null) {
                    // read content.getLikeCountStr(context)
                    contentLikeCountStr = content.getLikeCountStr(getRoot().getContext());
                    // read content.realTitle
                    contentRealTitle = content.getRealTitle();
                    // read content.isVideo
                    contentVideo = content.isVideo();
                    // read content.user
                    contentUser = content.getUser();
                    // read content.userId
                    contentUserId = content.getUserId();
                    // read content.isLikeBool
                    contentLikeBool = content.isLikeBool();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(contentLikeBool) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The user can be null even when the item is not; name and avatar then stay null.
                if (contentUser != null) {
                    // read content.user.getName()
                    contentUserName = contentUser.getName();
                    // read content.user.getAvatar()
                    contentUserAvatar = contentUser.getAvatar();
                }
                // read content.isLikeBool ? @drawable/ct_ic_like_select_s : @drawable/ct_ic_like_s
                likeDrawable = contentLikeBool ? AppCompatResources.getDrawable(this.countText.getContext(), R.drawable.ct_ic_like_select_s) : AppCompatResources.getDrawable(this.countText.getContext(), R.drawable.ct_ic_like_s);
        }
        // Both bindUserClick calls get the same contentUserId, so the avatar and the name are
        // wired to the same user.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageAdapterKt.loadImage(this.avatarImage, contentUserAvatar, null, null, null, null,
                false, 0, 0, 0, null, null, true);
            DataBindingAdapterKt.bindUserClick(this.avatarImage, contentUserId, null);
            TextViewBindingAdapter.setDrawableStart(this.countText, likeDrawable);
            TextViewBindingAdapter.setText(this.countText, contentLikeCountStr);
            // The marker view follows isVideo; for example, a non-video item, or a null item,
            // passes false here.
            ViewAdapterKt.setVisible(this.mboundView1, contentVideo);
            TextViewBindingAdapter.setText(this.titleText, contentRealTitle);
            TextViewBindingAdapter.setText(this.userName, contentUserName);
            DataBindingAdapterKt.bindUserClick(this.userName, contentUserId, null);
        }
    }
}
