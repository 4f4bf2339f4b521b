/*
 * Binds a Server model to a four-view row: logo image, unread count, name and a root LinearLayout.
 * The constructor takes all four views from slots found by tag and marks the binding dirty.
 * setServer stores the model and sets bit 0x1, and executeBindings reads name, logo, unread count
 * and its visibility flag, then pushes them into the views. mDirtyFlags, guarded by the object's
 * lock, carries the pending work between these methods.
 */
package com.dorriza.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorriza.im.BR;

public class ImViewItemSessionRowBindingImpl extends ImViewItemSessionRowBinding{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this row is found by its binding tag, none by id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView nameView;

    public ImViewItemSessionRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, the logo at 1, the unread view at 2 and the name at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImViewItemSessionRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be the ImageView and slot 2 the TextView, matching this constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.logo.setTag(null);
        this.unreadView.setTag(null);
        // Slot 0 is the root LinearLayout; nameView, in slot 3, exists only on this class, not on
        // the abstract parent.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x2 and schedules the first pass, which runs with
        // a null server and so pushes null and false values.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.primaryBindingId is handled; other ids return false. A non-null value that is
        // not a Server fails at the cast.
        if (BR.primaryBindingId == variableId) {
            setServer((com.dorriza.im.model.Server) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServer(@Nullable com.dorriza.im.model.Server Server) {
        // Stored before the flag is raised, so the next executeBindings that sees 0x1 reads this
        // server.
        this.server = Server;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryBindingId);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setServer arriving mid-pass re-flags and
            // triggers one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serverName = null;
        java.lang.String serverLogo = null;
        java.lang.String serverUnReadCount = null;
        com.dorriza.im.model.Server server = this.server;
        boolean serverShowUnReadCount = false;

        // Either flag bit (0x1 from setServer, 0x2 from invalidateAll) passes mask 0x3. A null
        // server leaves all four values at their defaults.
        if ((dirtyFlags & 0x3L) != 0) {
                if (server != null) {
                    serverName = server.getName();
                    serverLogo = server.getLogo();
                    serverUnReadCount = server.getUnReadCount();
                    serverShowUnReadCount = server.showUnReadCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo URL is the only varying loadImage argument. Visibility and text of
            // unreadView are both driven by the server: showUnReadCount decides visibility and
            // getUnReadCount supplies the text.
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.logo, serverLogo, null, null, null, null, false, 0, 0, 0, null, null, false);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.unreadView, serverShowUnReadCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadView, serverUnReadCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, serverName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): server
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
