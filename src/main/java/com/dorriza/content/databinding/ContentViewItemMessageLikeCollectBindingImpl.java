/*
 * Binds a like-or-collect message row. A ContentMessage supplies the image and the header's user,
 * description and date; an ObservableBoolean selection flag is passed on to the header. Setters
 * and observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of those bits and clears them under the lock, refreshes the message-derived views under
 * mask 0xc and the header's selection under mask 0xa, then binds the header.
 */
package com.dorriza.content.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.ContentMessage;
import com.dorriza.content.model.ContentUser;

import java.util.Date;

public class ContentViewItemMessageLikeCollectBindingImpl extends ContentViewItemMessageLikeCollectBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 of the three-slot binding array, under the root at slot 0, is declared as an
        // included content_view_user layout, which mapBindings turns into a
        // ContentViewUserBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_view_user"}, new int[] {2}, new int[] {R.layout.content_view_user});
        sViewsWithIds = null;
    }

    public ContentViewItemMessageLikeCollectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ContentViewItemMessageLikeCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the user header and slot 1 is the selection flag.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ContentViewUserBinding) bindings[2]
            );
        this.root.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Every view gets filled on the first pass, even with no variables set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside both masks 0xc and 0xa, so this single bit makes every
                // section of executeBindings run.
                mDirtyFlags = 0x8L;
        }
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
        // The header's own pending state counts too, because executeBindings always finishes by
        // binding it.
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
        switch (localFieldId) {
            case 0 :
                return onChangeUserBinding((ContentViewUserBinding) object, fieldId);
            case 1 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserBinding(ContentViewUserBinding UserBinding, int fieldId) {
        // Only whole-object changes are recorded. Bit 0x1 matches neither mask, so it only keeps
        // the binding pending until the header is bound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        // Bit 0x2 is inside mask 0xa, so a toggle sends the flag to the header again.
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setMessage((ContentMessage) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(ObservableBoolean Selected) {
        // Slot 1's listener moves to the new ObservableBoolean and leaves the previous one, so
        // toggles reach onChangeSelected.
        updateRegistration(1, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    public void setMessage(ContentMessage Message) {
        // The message is not observed; edits to the same object show only after another setMessage
        // call.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes made during binding mark a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentMessage message = mMessage;
        String messageImage = null;
        ObservableBoolean selected = mSelected;
        CharSequence messageGetDescMContextGetContext = null;
        boolean androidTextTextUtilsIsEmptyMessageImage = false;
        Date messageGetCreateTime = null;
        ContentUser messageUser = null;

        // Mask 0xc means the message changed (0x4) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // message != null
            if (message != null) {
                messageUser = message.getUser();
                messageGetDescMContextGetContext = message.getDesc(getRoot().getContext());
                messageGetCreateTime = message.getCreateTime();
                messageImage = message.getImage();
            }
            // TextUtils.isEmpty(message.image)
            androidTextTextUtilsIsEmptyMessageImage = TextUtils.isEmpty(messageImage);
        }

        // Mask 0xa means the selection changed (0x2) or everything was invalidated (0x8).
        if ((dirtyFlags & 0xaL) != 0 && selected != null) {
            selected.get();
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The image view's visibility follows the empty-path test on the same path that
            // loadImage gets next.
            ViewAdapterKt.setGone(this.imageView, androidTextTextUtilsIsEmptyMessageImage);
            ImageAdapterKt.loadImage(this.imageView, messageImage,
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
            this.userBinding.setUser(messageUser);
            this.userBinding.setText(messageGetDescMContextGetContext);
            this.userBinding.setDate(messageGetCreateTime);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The header gets the observable object itself, so it can follow later toggles.
            this.userBinding.setFollowing(selected);
        }
        // The header is bound on every pass, whatever bits this row had set.
        executeBindingsOn(userBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userBinding
        flag 1 (0x2L): selected
        flag 2 (0x4L): message
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
