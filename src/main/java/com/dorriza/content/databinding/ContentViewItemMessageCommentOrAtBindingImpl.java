/*
 * Shows one comment-or-mention message row. It fills in the content text, a like icon, the reply
 * time text, an optional thumbnail and an included user header from a ContentMessage and an
 * ObservableBoolean selection flag. The setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits and
 * clears them under the object lock, then updates only the views whose bits are set. The included
 * header binding is kept in step for invalidation, pending checks and lifecycle owner.
 */
package com.dorriza.content.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.ContentMessage;
import com.dorriza.content.model.ContentUser;

import java.util.Date;

public class ContentViewItemMessageCommentOrAtBindingImpl extends ContentViewItemMessageCommentOrAtBinding  {

    /**
     * Slot 5 of the six-slot binding array, under the root at slot 0, is declared as an included
     * content_view_user layout, so mapBindings returns a ContentViewUserBinding there;
     * sViewsWithIds is null because every other view is found by its tag.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"content_view_user"}, new int[] {5}, new int[] {R.layout.content_view_user});
        sViewsWithIds = null;
    }

    public ContentViewItemMessageCommentOrAtBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-element array from the view tree, and the second constructor
        // casts slots 0 to 5 into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContentViewItemMessageCommentOrAtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the user header and slot 1 is the
        // selection flag, which matches the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ContentViewUserBinding) bindings[5]
            );
        // These views have already been located by mapBindings, so their tags are reset to null.
        this.contentView.setTag(null);
        this.iconView.setTag(null);
        this.timeView.setTag(null);
        this.rootLayout.setTag(null);
        this.thumbImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x8 lies inside both masks used by
                // executeBindings (0x8 & 0xc and 0x8 & 0xa are both non-zero), so every section
                // runs.
                mDirtyFlags = 0x8L;
        }
        // The header gets the same full refresh, because it keeps its own dirty state.
        userBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header counts as pending for this row, because executeBindings always ends by
        // binding the header.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration; any unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserBinding((ContentViewUserBinding) object, fieldId);
            case 1 :
                return onChangeSelectedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserBinding(ContentViewUserBinding UserBinding, int fieldId) {
        // Only a whole-object change (BR._all) is recorded. Bit 0x1 is outside masks 0xc and 0xa,
        // so it updates no view here; it keeps hasPendingBindings true until the next pass binds
        // the header.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectedState(ObservableBoolean SelectedState, int fieldId) {
        // Bit 0x2 falls inside mask 0xa, so a toggle of the flag sends it to the header again on
        // the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The result is true only for the item and selected ids, so a caller can tell when a
        // variable id is not used by this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setMessage((ContentMessage) variable);
        }
        else if (BR.selected == variableId) {
            setSelectedFlag((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(ContentMessage Message) {
        // The message is not registered as observable, so changes inside the same ContentMessage
        // object appear only after setMessage is called again.
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelectedFlag(ObservableBoolean SelectedFlag) {
        // Slot 1 listens to the new ObservableBoolean and stops listening to the previous one, so
        // its changes reach onFieldChange(1, ...).
        updateRegistration(1, SelectedFlag);
        this.selectedFlag = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentMessage message = this.message;
        int messageIsLike = 0;
        ObservableBoolean selectedFlag = this.selectedFlag;
        CharSequence messageGetDescMContextGetContext = null;
        String messageGetContent = null;
        Date messageGetCreateTime = null;
        String messageImage = null;
        ContentUser messageUser = null;
        Drawable likeDrawable = null;
        String messageGetReplyTextMContextGetContext = null;
        boolean messageIsLikeEquals1 = false;
        boolean messageImageEmpty = false;

        // Mask 0xc covers the message bit (0x4) and invalidate-all (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // message != null
            if (message != null) {
                messageIsLike = message.isLike();
                messageUser = message.getUser();
                messageGetCreateTime = message.getCreateTime();
                messageGetDescMContextGetContext = message.getDesc(getRoot().getContext());
                messageImage = message.getImage();
                messageGetContent = message.getContent();
                messageGetReplyTextMContextGetContext = message.getReplyText(getRoot().getContext());
            }
            // Example: isLike() of 1 picks ct_ic_like_select_ss; 0 or any other value picks
            // ct_ic_like_ss.
            messageIsLikeEquals1 = (messageIsLike) == (1);
            // TextUtils.isEmpty(message.image)
            messageImageEmpty = TextUtils.isEmpty(messageImage);
            if((dirtyFlags & 0xcL) != 0) {
                if(messageIsLikeEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // message.isLike()==1 ? ct_ic_like_select_ss : ct_ic_like_ss
            likeDrawable = AppCompatResources.getDrawable(iconView.getContext(),
                    messageIsLikeEquals1 ? R.drawable.ct_ic_like_select_ss : R.drawable.ct_ic_like_ss);
        }

        // Mask 0xa covers the selection bit (0x2) and invalidate-all (0x8).
        if ((dirtyFlags & 0xaL) != 0 && selectedFlag != null) {
            selectedFlag.get();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.contentView, messageGetContent);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, likeDrawable);
            TextViewBindingAdapter.setText(this.timeView, messageGetReplyTextMContextGetContext);
            // The thumbnail's visibility is set from the same empty-path test before loadImage
            // gets that path, which may be null.
            ViewAdapterKt.setGone(this.thumbImage, messageImageEmpty);
            ImageAdapterKt.loadImage(this.thumbImage, messageImage,
                      null,
                      null,
                      null,
                      null,
                      false,
                      0,
                      0,
                      0,
                      null,
                      null,
                      false);
            // The header gets the create time, the description text and the user, all of which are
            // null when the message is null.
            this.userBinding.setDate(messageGetCreateTime);
            this.userBinding.setText(messageGetDescMContextGetContext);
            this.userBinding.setUser(messageUser);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The header gets the ObservableBoolean object itself, not its current value.
            this.userBinding.setFollowing(selectedFlag);
        }
        // Runs even when no bit of this row was set, so header changes recorded only through bit
        // 0x1 still get bound.
        executeBindingsOn(userBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBinding
        flag 1 (0x2L): selectedFlag
        flag 2 (0x4L): message
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): message.isLike()==1 ? ct_ic_like_select_ss : ct_ic_like_ss
        flag 5 (0x20L): message.isLike()==1 ? ct_ic_like_select_ss : ct_ic_like_ss
    flag mapping end*/
}
