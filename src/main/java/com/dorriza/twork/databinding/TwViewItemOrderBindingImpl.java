/*
 * Binds one TwOrderWorker to a worker order card. The title, address, time, role, date and price
 * texts get text and colours, the date text also gets a background, and the status icon gets a
 * drawable for the worker's status. setWorker raises flag 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears both under the lock, reads each value once with the root view's
 * context and writes them all in one pass. No observable field is tracked, so only those two calls
 * bring new content.
 */
package com.dorriza.twork.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.twork.BR;
import com.dorriza.twork.R;
import com.dorriza.twork.model.TwOrderWorker;
import com.dorriza.ui.widget.DynamicLinearLayout;

public class TwViewItemOrderBindingImpl extends TwViewItemOrderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the layout and tabs views are found by id, in slots 8 and 9. Slots 0 to 7 hold the root
     * card and the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 8);
        sViewsWithIds.put(R.id.tabs, 9);
    }
    // views
    public final CardView rootCard;

    public TwViewItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the indices 0 to 9 read by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TwViewItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: bindings[6] becomes addressText,
        // bindings[1] titleText and bindings[7] the status icon. The 0 means no observable slots.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[7]
            , (DynamicLinearLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Tags are cleared once each bound view is held in a field. The root card is cast from
        // slot 0 here because the parent class keeps no field for it.
        this.addressText.setTag(null);
        this.dateText.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.priceText.setTag(null);
        this.roleText.setTag(null);
        this.statusIcon.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        // Linking the root and then setting flag 0x2 makes the first pass fill every view.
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
        // Only BR.viewModelId is accepted, and its value is cast to TwOrderWorker. Any other id
        // returns false.
        boolean variableSet = true;
        if (BR.viewModelId == variableId) {
            setWorker((TwOrderWorker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the worker, raises flag 0x1 under the lock, notifies BR.viewModelId listeners and
     * requests a rebind, in that order, so the pass that follows reads the new worker.
     */
    public void setWorker(TwOrderWorker Worker) {
        this.mWorker = Worker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }

    /**
     * No slots are registered, so no change report marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setWorker during this
        // pass leaves a fresh flag for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressTextGetAddress = null;
        java.lang.String workerGetTime = null;
        java.lang.CharSequence workerGetPrice = null;
        int priceTextJavaLangStringPriceColor = 0;
        Drawable workerGetStatus = null;
        java.lang.String dateTextGetDateStr = null;
        int titleTextJavaLangStringRoleColor = 0;
        TwOrderWorker worker = mWorker;
        int dateTextJavaLangStringDateColor = 0;
        java.lang.String roleTextGetRoleName = null;
        java.lang.String titleTextGetTitle = null;
        Drawable dateTextJavaLangStringDateBg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the worker is null, every value keeps its default and the views get null
                // text, colour 0 (fully transparent), no background and no drawable.
                if (worker != null) {
                    // read worker.getPrice(getRoot().getContext())
                    workerGetPrice = worker.getPrice(getRoot().getContext());
                    // read worker.time
                    workerGetTime = worker.getTime();
                    // read worker.dateStr
                    dateTextGetDateStr = worker.getDateStr();
                    // read worker.title
                    titleTextGetTitle = worker.getTitle();
                    // read worker.getPriceColor(getRoot().getContext())
                    priceTextJavaLangStringPriceColor = worker.getPriceColor(getRoot().getContext());
                    // read worker.address
                    addressTextGetAddress = worker.getAddress();
                    // read worker.getNormalColor(getRoot().getContext())
                    titleTextJavaLangStringRoleColor = worker.getNormalColor(getRoot().getContext());
                    // read worker.getDateBg(getRoot().getContext())
                    dateTextJavaLangStringDateBg = worker.getDateBg(getRoot().getContext());
                    // read worker.getDateColor(getRoot().getContext())
                    dateTextJavaLangStringDateColor = worker.getDateColor(getRoot().getContext());
                    // read worker.getStatus(getRoot().getContext())
                    workerGetStatus = worker.getStatus(getRoot().getContext());
                    // read worker.roleName
                    roleTextGetRoleName = worker.getRoleName();
                }
        }
        // The worker's normal colour, held in a variable named for the role colour, goes to the
        // address, role, time and title texts. Only the date and price texts get colours of their
        // own.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.addressText, addressTextGetAddress);
            this.addressText.setTextColor(titleTextJavaLangStringRoleColor);
            ViewBindingAdapter.setBackground(this.dateText, dateTextJavaLangStringDateBg);
            TextViewBindingAdapter.setText(this.dateText, dateTextGetDateStr);
            this.dateText.setTextColor(dateTextJavaLangStringDateColor);
            TextViewBindingAdapter.setText(this.priceText, workerGetPrice);
            this.priceText.setTextColor(priceTextJavaLangStringPriceColor);
            TextViewBindingAdapter.setText(this.roleText, roleTextGetRoleName);
            this.roleText.setTextColor(titleTextJavaLangStringRoleColor);
            // The status value is a Drawable and is shown as the icon's image rather than as text.
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, workerGetStatus);
            TextViewBindingAdapter.setText(this.timeText, workerGetTime);
            this.timeText.setTextColor(titleTextJavaLangStringRoleColor);
            TextViewBindingAdapter.setText(this.titleText, titleTextGetTitle);
            this.titleText.setTextColor(titleTextJavaLangStringRoleColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): worker
        flag 1 (0x2L): null
    flag mapping end*/
}
