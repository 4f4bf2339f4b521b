/*
 * Binds the pre-login layout to a BaseUser and shows its avatar and nickname. setUser stores the
 * user, sets dirty bit 0x2 and requests a rebind; invalidateAll sets bit 0x4 instead.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads
 * nickname and avatar from the user and passes them through ImageAdapterKt.loadImage and
 * TextViewBindingAdapter.setText. The model variable is accepted but ignored.
 */
package com.talberia.user.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.model.BaseUser;
import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.user.ui.fragment.login.LoginImplModel;
import com.talberia.user.user.BR;
import com.talberia.user.user.R;

public class ActivityPreLoginBindingImpl extends ActivityPreLoginBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slots 1 and 2 are absent here. mapBindings finds the avatar and nickname views through
        // their binding tags, which is why the constructor clears those tags afterwards.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background, 3);
        viewIdMap.put(R.id.user_login_submit, 4);
        viewIdMap.put(R.id.other, 5);
        viewIdMap.put(R.id.protocol, 6);
        viewIdMap.put(R.id.user_protocol_choose, 7);
        viewIdMap.put(R.id.user_protocol, 8);
    }

    public ActivityPreLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    public ActivityPreLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: avatar 1, background 3, root 0,
        // nickname 2, other 5, protocol 6, login 4, userProtocol 8, userProtocolChoose 7.
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[1]
            , (FrameLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            );
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        this.nicknameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model returns true even though setLoginModel keeps nothing. Unknown ids return false.
        if (BR.model == variableId) {
            setLoginModel((LoginImplModel) variable);
        }
        else if (BR.user == variableId) {
            setUser((BaseUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable BaseUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 marks only the user as changed. The OR keeps any other bits that are still
            // pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setLoginModel(@Nullable LoginImplModel LoginModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setUser that arrives during
            // binding then sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userNickname = null;
        String userAvatar = null;
        BaseUser user = mUser;

        // 0x6 covers the user bit 0x2 and the invalidateAll bit 0x4. For example, after setUser
        // alone dirtyFlags is 0x2; 0x2 & 0x6 is 0x2, so the views are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null user leaves both values null, and those nulls are still passed to the
                // adapters below.
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageAdapterKt.loadImage(this.avatarView, userAvatar, null, null, null, null, false, 0, 0, 0, null, null, false);
            TextViewBindingAdapter.setText(this.nicknameText, userNickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): user
    flag mapping end*/
}
