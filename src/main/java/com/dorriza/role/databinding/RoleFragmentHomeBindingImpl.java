/*
 * Binds a HomeModel's nickname and avatar URL one way, onto a text view and an image view.
 * setHomeModel and the two field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits, re-reads only the affected ObservableFields and registers them
 * for change callbacks. It then puts the nickname into nameText and passes the URL through the
 * base module's image loader into avatarImage.
 */
package com.dorriza.role.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleFragmentHomeBindingImpl extends RoleFragmentHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 are found by view id. Slots 0 to 2 hold the root, avatarImage and nameText,
     * which the constructor reads directly.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_info, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.nextIcon, 5);
        sViewsWithIds.put(R.id.roles, 6);
        sViewsWithIds.put(R.id.create_role, 7);
        sViewsWithIds.put(R.id.join_role, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.TextView nameText;

    public RoleFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RoleFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 covers the nickname and avatar fields, which are registered as
        // ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks 0xd and 0xe, so a full bind redoes the text and
                // the image.
                mDirtyFlags = 0x8L;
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
        // The HomeModel is accepted under the id BR.pwdModel, so callers of setVariable must use
        // that id. A value of another class throws ClassCastException.
        if (BR.pwdModel == variableId) {
            setHomeModel((com.dorriza.role.ui.fragment.home.HomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeModel(@Nullable com.dorriza.role.ui.fragment.home.HomeModel HomeModel) {
        this.mHomeModel = HomeModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model re-reads both the nickname and the avatar
            // URL.
            mDirtyFlags |= 0x4L;
        }
        // Observers are notified under the same BR.pwdModel id that setVariable uses.
        notifyPropertyChanged(BR.pwdModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the nickname field and id 1 is the avatar URL field, matching the
        // updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeModelIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHomeModelName(androidx.databinding.ObservableField<java.lang.String> HomeModelName, int fieldId) {
        // Only BR._all, which ObservableField.set sends, marks the bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHomeModelIconUrl(androidx.databinding.ObservableField<java.lang.String> HomeModelIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorriza.role.ui.fragment.home.HomeModel homeModel = mHomeModel;
        androidx.databinding.ObservableField<java.lang.String> homeModelName = null;
        java.lang.String homeModelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> homeModelIconUrl = null;
        java.lang.String homeModelIconUrlGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Example: a new avatar URL sets only 0x2. 0x2 & 0xd is zero, so the name is not
                // re-read; 0x2 & 0xe is nonzero, so only the image reloads.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (homeModel != null) {
                            // read homeModel.name
                            homeModelName = homeModel.getNickname();
                        }
                        // A null field unregisters the previous one, so a replaced model no longer
                        // triggers rebinds.
                        updateRegistration(0, homeModelName);

                        if (homeModelName != null) {
                            // read homeModel.name.get()
                            homeModelNameGet = homeModelName.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (homeModel != null) {
                            // read homeModel.iconUrl
                            homeModelIconUrl = homeModel.getAvatar();
                        }
                        updateRegistration(1, homeModelIconUrl);

                        if (homeModelIconUrl != null) {
                            // read homeModel.iconUrl.get()
                            homeModelIconUrlGet = homeModelIconUrl.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the URL string, which is null when the model or field is null, to the image
            // loader with fixed remaining arguments.
            com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt.loadImage(this.avatarImage, homeModelIconUrlGet, null, null, false, 0, false, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The nickname is written only when its field, the model or a full invalidation
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, homeModelNameGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeModel.name
        flag 1 (0x2L): homeModel.iconUrl
        flag 2 (0x4L): mHomeModel
        flag 3 (0x8L): null
    flag mapping end*/
}
