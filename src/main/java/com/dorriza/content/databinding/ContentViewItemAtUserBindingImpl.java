/*
 * Fills one mention-picker row from a UserItemVO. The avatar URL goes to the shared image loader,
 * and the nickname and formatted fans count go to the two text views. A new user arrives through
 * setVariable under BR.item or through setUser directly. Either way sets bit 0x1 and requests a
 * rebind, and executeBindings then rewrites all three views.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.model.UserItemVO;

/**
 * One row of the @-mention picker: avatar, nickname and fans count.
 */
public class ContentViewItemAtUserBindingImpl extends ContentViewItemAtUserBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are needed: all three child views are found by their layout tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ContentViewItemAtUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root LinearLayout and the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ContentViewItemAtUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.avatarView.setTag(null);
        this.nicknameView.setTag(null);
        this.fansView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // The accepted variable id is item, not user, so binding code that sets BR.user on this
        // row gets false back.
        if (BR.item == variableId) {
            setUser((UserItemVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(UserItemVO User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.item to match the id that setVariable accepts.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserItemVO user = this.user;
        String userAvatar = null;
        String userNickname = null;
        String userFansCountStr = null;

        // A null user leaves all three values null, so the nickname and fans texts are cleared and
        // the loader receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    userAvatar = user.getAvatar();
                    userNickname = user.getNickname();
                    // The fans text needs a Context, taken here from the root view.
                    userFansCountStr = user.getFansCountStr(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the avatar URL varies; every other loader argument is fixed for this row.
            ImageAdapterKt.loadImage(this.avatarView, userAvatar, null, null, null, null, false, 0, 0, 0, null, null, true);
            TextViewBindingAdapter.setText(this.nicknameView, userNickname);
            TextViewBindingAdapter.setText(this.fansView, userFansCountStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
