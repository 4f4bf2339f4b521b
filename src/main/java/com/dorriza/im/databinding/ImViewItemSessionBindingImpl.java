/*
 * Binds a Session model to a list-item layout of nine views. The constructor picks the views out
 * of the bindings array, clears their lookup tags and marks everything dirty. setSession stores
 * the model and sets a dirty bit, and executeBindings copies the session's name, icon, last
 * message, latest time and unread count into the views. mDirtyFlags is the state these share: each
 * writer changes it under the object's lock, and executeBindings takes and clears it in one step,
 * so a change made during a pass schedules another pass instead of being lost.
 */
package com.dorriza.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorriza.im.BR;
import com.dorriza.im.R;

public class ImViewItemSessionBindingImpl extends ImViewItemSessionBinding{

    /**
     * No included layouts, so mapBindings gets null here and fills only this layout's own views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 6, 7 and 8 of the bindings
     * array, so mapBindings finds them by id; slots 0 to 5 are found by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_delete, 6);
        sViewsWithIds.put(R.id.im_session, 7);
        sViewsWithIds.put(R.id.cover, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView avatar;

    public ImViewItemSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 through 8, one for each view: six found by tag plus the three
        // ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ImViewItemSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, so bindings[8] becomes
        // the CardView (cover) and bindings[0] the root HideViewLayout; changing a slot number
        // here without changing sViewsWithIds or the layout tags would cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.dorriza.ui.widget.HideViewLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Only views found by tag (slots 0 to 5) have their tag reset to null after lookup; the
        // three views found by id keep theirs.
        this.timeView.setTag(null);
        this.hideLayout.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.contentView.setTag(null);
        this.nameView.setTag(null);
        this.badgeView.setTag(null);
        // At this point mDirtyFlags holds its all-ones initializer, which ran after the super
        // call; invalidateAll replaces it with 0x2 and requests the first pass, so the views are
        // filled even before any session is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops a pending session bit, which is harmless because
                // executeBindings treats bit 0x1 and bit 0x2 the same under mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings or observed fields exist, so any set bit in this object's own
            // flags is the only pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.primaryBindingId is accepted; any other id returns false and leaves mSession
        // unchanged. A non-null value that is not a Session throws ClassCastException at the cast,
        // while null passes through and clears the session.
        if (BR.primaryBindingId == variableId) {
            setSession((com.dorriza.im.model.Session) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSession(@Nullable com.dorriza.im.model.Session Session) {
        // The field is written before the dirty bit, so a pass that sees bit 0x1 always reads this
        // session or a newer one.
        this.mSession = Session;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryBindingId);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; a setSession that lands after this block sets 0x1 again
        // and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sessionGoneLastMsg = false;
        java.lang.String sessionName = null;
        java.util.Date sessionLatestTime = null;
        boolean sessionShowUnReadCount = false;
        com.dorriza.im.model.Session session = this.mSession;
        java.lang.CharSequence sessionLastMessage = null;
        java.lang.String sessionIcon = null;
        java.lang.String sessionUnReadCount = null;

        // Mask 0x3 tests both flags: after setSession alone the flags are 0x1, after the
        // constructor 0x2, and either gives a non-zero result and a full pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null session every local keeps its default (false or null), and those
                // defaults are still pushed to the views below, overwriting what an earlier
                // session had put there.
                if (session != null) {
                    sessionGoneLastMsg = session.goneLastMsg();
                    sessionShowUnReadCount = session.showUnReadCount();
                    // The last message is built from the root view's Context, so it is computed at
                    // bind time rather than stored on the model as final text.
                    sessionLastMessage = session.getLastMessage(getRoot().getContext());
                    sessionName = session.getName();
                    sessionLatestTime = session.getLatestTime();
                    sessionIcon = session.getIcon();
                    sessionUnReadCount = session.getUnReadCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.timeView, sessionShowUnReadCount);
            // timeView shows the unread count and is shown only when showUnReadCount is true.
            // nameView holds the last message and badgeView the time, so the field names and the
            // content do not match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, sessionUnReadCount);
            // Only the icon string varies between calls; every other loadImage argument is a fixed
            // null, false or zero.
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.avatar, sessionIcon, null, null, null, null, false, 0, 0, 0, null, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, sessionName);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.nameView, sessionGoneLastMsg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, sessionLastMessage);
            // The raw Date, possibly null, is handed to bindSessionTime, which does the formatting
            // for badgeView.
            com.dorriza.im.utils.DataBindingAdapterKt.bindSessionTime(this.badgeView, sessionLatestTime);
        }
    }

    /**
     * Nothing is observed (the super call passes 0 local fields), so no field change ever triggers
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): session
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
