/*
 * Binds one TwOrder to an order card. mapBindings splits the inflated view into an array, the
 * entries are cast into fields, and executeBindings copies the order's texts, colours, background
 * and visibility flags into them. State lives in mDirtyFlags: bit 0x1 marks a new order from
 * setOrder and bit 0x2 a full refresh from invalidateAll, and both request a rebind.
 * executeBindings takes and clears the flags under the object's lock, reads each order value once
 * and applies them all in one pass. No bound value is observed, so the views change only after
 * setOrder or invalidateAll.
 */
package com.dorriza.twork.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.twork.BR;
import com.dorriza.twork.R;
import com.dorriza.twork.model.TwOrder;
import com.dorriza.ui.widget.DynamicLinearLayout;

public class TwBViewItemOrderBindingImpl extends TwBViewItemOrderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound expression to slots 16 to 19, after the bound
     * views in slots 0 to 15. mapBindings uses this map to fill those slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.tabs, 18);
        sViewsWithIds.put(R.id.line1, 19);
    }
    // views
    public final CardView rootCard;
    public final TextView workTimeText;

    public TwBViewItemOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 20 slots, one for each index from 0 to 19 read by the constructor below, and
        // lets mapBindings fill them from the root before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public TwBViewItemOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not array order. For example,
        // bindings[14] is the second argument and so becomes againText, and bindings[16], [17] and
        // [19] fill the layout, line and line1 parameters. The 0 is the observable slot count.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[16]
            , (View) bindings[17]
            , (View) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (DynamicLinearLayout) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Clears the tag of each bound view now that the view is reachable through its field.
        this.addressText.setTag(null);
        this.againText.setTag(null);
        this.attendanceText.setTag(null);
        this.dateText.setTag(null);
        // The root card and the work time text have no field in the parent class, so they are cast
        // here from slots 0 and 7.
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.workTimeText = (TextView) bindings[7];
        this.workTimeText.setTag(null);
        this.orderCheckText.setTag(null);
        this.unsettleText.setTag(null);
        this.orderNumberText.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.stopText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.workerWaitText.setTag(null);
        this.workerWaitCountText.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then marks everything
        // dirty, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, which drops a pending 0x1. No work is lost
     * because executeBindings handles 0x1 and 0x2 alike through mask 0x3. The field starts at all
     * ones before the constructor reaches this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True between a setOrder or invalidateAll and the next executeBindings, which zeroes the
     * flags.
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
     * Accepts only BR.viewModelId, casts the value to TwOrder and hands it to setOrder. Any other
     * id returns false and stores nothing. A value of another type under that id throws
     * ClassCastException, while null passes the cast and clears the order.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelId == variableId) {
            setOrder((TwOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order first, then sets flag 0x1 under the lock, notifies listeners of
     * BR.viewModelId and requests a rebind. The pass that follows reads mOrder, so it sees the new
     * value.
     */
    public void setOrder(TwOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }

    /**
     * No observable slots are registered (the count is 0), so every change report returns false
     * and never marks the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies the flags to a local and zeroes the field inside one synchronized block. A setOrder
     * that arrives while the views are being written therefore sets a fresh flag and leads to
     * another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at its Java default. If mOrder is null they stay that way, and the
        // views get null text, colour 0 (fully transparent), no background and false visibility.
        java.lang.String addressTextGetAddress = null;
        java.lang.String orderGetTime = null;
        java.lang.CharSequence orderGetPrice = null;
        java.lang.String orderGetDateStr = null;
        boolean orderGetShowWorkerWait = false;
        int addressTextJavaLangStringNormalColor = 0;
        TwOrder order = mOrder;
        int priceTextJavaLangStringPriceColor = 0;
        boolean orderGetHasUnsettleCount = false;
        java.lang.String unsettleTextGetUnAccountCountStr = null;
        boolean orderGetShowAttendance = false;
        int dateTextJavaLangStringDateColor = 0;
        Drawable dateTextJavaLangStringDateBg = null;
        boolean orderGetShowOrderCheck = false;
        java.lang.String titleTextGetTitle = null;
        boolean orderGetHasWorkerWaitCount = false;
        int statusTextJavaLangStringStatusColor = 0;
        java.lang.String orderNumberTextGetOrderNumber = null;
        boolean orderGetShowStop = false;
        java.lang.String workerWaitCountTextGetWorkerWaitCountStr = null;
        java.lang.String statusTextGetStatus = null;
        java.lang.String workTimeTextGetWorkTime = null;
        boolean orderGetShowAgain = false;

        // Mask 0x3 combines the order flag 0x1 and the refresh flag 0x2. For example, the 0x2 set
        // by the constructor passes this test and binds whatever order is present.
        if ((dirtyFlags & 0x3L) != 0) {



                // Every context-dependent value is read with the root view's context. The rest are
                // plain getters on the order.
                if (order != null) {
                    // read order.showWorkerWait
                    orderGetShowWorkerWait = order.getShowWorkerWait();
                    // read order.time
                    orderGetTime = order.getTime();
                    // read order.hasWorkerWaitCount
                    orderGetHasWorkerWaitCount = order.getHasWorkerWaitCount();
                    // read order.title
                    titleTextGetTitle = order.getTitle();
                    // read order.getPriceColor(getRoot().getContext())
                    priceTextJavaLangStringPriceColor = order.getPriceColor(getRoot().getContext());
                    // read order.address
                    addressTextGetAddress = order.getAddress();
                    // read order.getWorkTime(getRoot().getContext())
                    workTimeTextGetWorkTime = order.getWorkTime(getRoot().getContext());
                    // read order.showAttendance
                    orderGetShowAttendance = order.getShowAttendance();
                    // read order.getUnAccountCountStr(getRoot().getContext())
                    unsettleTextGetUnAccountCountStr = order.getUnAccountCountStr(getRoot().getContext());
                    // read order.getPrice(getRoot().getContext())
                    orderGetPrice = order.getPrice(getRoot().getContext());
                    // read order.getOrderNumber(getRoot().getContext())
                    orderNumberTextGetOrderNumber = order.getOrderNumber(getRoot().getContext());
                    // read order.showOrderCheck
                    orderGetShowOrderCheck = order.getShowOrderCheck();
                    // read order.dateStr
                    orderGetDateStr = order.getDateStr();
                    // read order.getNormalColor(getRoot().getContext())
                    addressTextJavaLangStringNormalColor = order.getNormalColor(getRoot().getContext());
                    // read order.showAgain
                    orderGetShowAgain = order.getShowAgain();
                    // read order.showStop
                    orderGetShowStop = order.getShowStop();
                    // read order.getDateBg(getRoot().getContext())
                    dateTextJavaLangStringDateBg = order.getDateBg(getRoot().getContext());
                    // read order.getStatusColor(getRoot().getContext())
                    statusTextJavaLangStringStatusColor = order.getStatusColor(getRoot().getContext());
                    // read order.getDateColor(getRoot().getContext())
                    dateTextJavaLangStringDateColor = order.getDateColor(getRoot().getContext());
                    // read order.getStatus(getRoot().getContext())
                    statusTextGetStatus = order.getStatus(getRoot().getContext());
                    // read order.hasUnsettleCount
                    orderGetHasUnsettleCount = order.getHasUnsettleCount();
                    // read order.getWorkerWaitCountStr(getRoot().getContext())
                    workerWaitCountTextGetWorkerWaitCountStr = order.getWorkerWaitCountStr(getRoot().getContext());
                }
        }
        // Same mask as above, so the views are written exactly when the values have just been
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // One normal colour from the order is shared by the address, work time, time and title
            // texts.
            this.addressText.setTextColor(addressTextJavaLangStringNormalColor);
            TextViewBindingAdapter.setText(this.addressText, addressTextGetAddress);
            // Each show or has flag goes to ViewAdapterKt.setVisible. The again, attendance, order
            // check, unsettle, stop, worker wait and worker wait count texts are all toggled this
            // way.
            ViewAdapterKt.setVisible(this.againText, orderGetShowAgain);
            ViewAdapterKt.setVisible(this.attendanceText, orderGetShowAttendance);
            // The date text takes its background, text and colour from three separate order
            // values.
            ViewBindingAdapter.setBackground(this.dateText, dateTextJavaLangStringDateBg);
            TextViewBindingAdapter.setText(this.dateText, orderGetDateStr);
            this.dateText.setTextColor(dateTextJavaLangStringDateColor);
            TextViewBindingAdapter.setText(this.workTimeText, workTimeTextGetWorkTime);
            this.workTimeText.setTextColor(addressTextJavaLangStringNormalColor);
            ViewAdapterKt.setVisible(this.orderCheckText, orderGetShowOrderCheck);
            // The unsettle text takes its visibility from hasUnsettleCount and its text from the
            // unaccounted count string. The worker wait count text pairs the same way at the end.
            ViewAdapterKt.setVisible(this.unsettleText, orderGetHasUnsettleCount);
            TextViewBindingAdapter.setText(this.unsettleText, unsettleTextGetUnAccountCountStr);
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberTextGetOrderNumber);
            TextViewBindingAdapter.setText(this.priceText, orderGetPrice);
            this.priceText.setTextColor(priceTextJavaLangStringPriceColor);
            TextViewBindingAdapter.setText(this.statusText, statusTextGetStatus);
            this.statusText.setTextColor(statusTextJavaLangStringStatusColor);
            ViewAdapterKt.setVisible(this.stopText, orderGetShowStop);
            TextViewBindingAdapter.setText(this.timeText, orderGetTime);
            this.timeText.setTextColor(addressTextJavaLangStringNormalColor);
            TextViewBindingAdapter.setText(this.titleText, titleTextGetTitle);
            this.titleText.setTextColor(addressTextJavaLangStringNormalColor);
            ViewAdapterKt.setVisible(this.workerWaitText, orderGetShowWorkerWait);
            ViewAdapterKt.setVisible(this.workerWaitCountText, orderGetHasWorkerWaitCount);
            TextViewBindingAdapter.setText(this.workerWaitCountText, workerWaitCountTextGetWorkerWaitCountStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
