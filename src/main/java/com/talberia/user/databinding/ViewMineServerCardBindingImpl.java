/*
 * Binds a server card to a title, two attendance labels and a grid. setServerCard stores the card,
 * marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2. When either bit is set,
 * executeBindings reads the title, both attendance texts (using the root's Context) and two hide
 * flags from the card. It then passes each label's hide flag to setGone before setting its text.
 * The grid is exposed for other code and receives no data here.
 */
package com.talberia.user.databinding;

import android.view.View;

import com.talberia.user.R;

public class ViewMineServerCardBindingImpl extends ViewMineServerCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the grid is found by id, at slot 4; the title (1), unAttendance (2) and attendance
        // (3) are found by their layout tags.
        sViewsWithIds.put(R.id.servers, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewMineServerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root and the four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewMineServerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the slot numbers above and must keep the parent constructor's order:
        // attendance, servers, title, unAttendance.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.dorriza.ui.widget.OpenGridView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are cleared on the tag-found views; the grid is skipped because it was found by
        // id.
        this.attendance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.unAttendance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setServerCard call during
            // the pass sets a new bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // serverCard
        com.talberia.user.model.ServerCard serverCard = mServerCard;
        // serverCard != null
        boolean serverCardJavaLangObjectNull = false;
        // serverCard.getHideUnAttendance()
        boolean serverCardGetHideUnAttendance = false;
        // serverCard.title
        java.lang.String serverCardTitle = null;
        // serverCard.getAttendance(getRoot().getContext())
        java.lang.CharSequence serverCardAttendance = null;
        // serverCard.getUnAttendance(getRoot().getContext())
        java.lang.CharSequence serverCardUnAttendance = null;
        // getRoot().getContext()
        android.content.Context rootContext = null;
        // serverCard.getHideAttendance()
        boolean serverCardGetHideAttendance = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null card keeps every default: null texts and false for both hide flags.
                serverCardJavaLangObjectNull = (serverCard) != (null);
            if (serverCardJavaLangObjectNull) {

                serverCardTitle = serverCard.getTitle();
                // The Context is needed only for the two attendance texts, so it is fetched inside
                // the non-null branch.
                rootContext = getRoot().getContext();

                serverCardUnAttendance = serverCard.getUnAttendance(rootContext);
                serverCardAttendance = serverCard.getAttendance(rootContext);

                serverCardGetHideUnAttendance = serverCard.getHideUnAttendance();
                serverCardGetHideAttendance = serverCard.getHideAttendance();
            }
        }
        // For example, after setServerCard the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
        // five adapter calls run.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each label gets its hide flag before its text; with a null card, false is passed for
            // both flags.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.attendance, serverCardGetHideAttendance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendance, serverCardAttendance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, serverCardTitle);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.unAttendance, serverCardGetHideUnAttendance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unAttendance, serverCardUnAttendance);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 so the next pass rewrites every field, even if the card is unchanged.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 27 is the card variable; other ids return false without changing anything.
        if (27 == variableId) {
            setServerCard((com.talberia.user.model.ServerCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigning first, then marking bit 0x1 and notifying id 27, lets the rebind requested at the
     * end read the new card.
     */
    public void setServerCard(com.talberia.user.model.ServerCard ServerCard) {
        this.mServerCard = ServerCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }


    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serverCard
        flag 1 (0x2L): null
    flag mapping end*/
}
