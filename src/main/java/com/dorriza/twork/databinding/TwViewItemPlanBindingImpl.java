/*
 * Fills the plan list item from a TwPlan. setPlan stores the plan, marks it dirty and asks for a
 * rebind; executeBindings later reads the title, price, time, address, work time and distance and
 * writes each into its text view. A long bit mask records the pending work: 0x1 means the plan
 * changed and 0x2 means a full refresh. All access to the mask is synchronized, and
 * executeBindings takes and clears it before reading, so a change that arrives mid-pass sets fresh
 * bits for the next pass.
 */
package com.dorriza.twork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.twork.BR;
import com.dorriza.twork.R;
import com.dorriza.twork.model.TwPlan;
import com.dorriza.ui.widget.DynamicLinearLayout;

public class TwViewItemPlanBindingImpl extends TwViewItemPlanBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array,
        // so mapBindings can place them: the layout container goes to slot 7 and the tabs row to
        // slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.tabs, 8);
    }
    // views
    @NonNull
    public final CardView mboundView0;

    public TwViewItemPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 9-slot array with one entry per bound or
        // id'd view; slot 0 is the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The array order is fixed by the layout: 1 title, 2 price, 3 time, 4 work time, 5 address, 6
     * distance, 7 layout, 8 tabs. Reordering these casts would hand a view to the wrong field or
     * throw ClassCastException.
     */
    public TwViewItemPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[2]
            , (DynamicLinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tag each bound view carried in the layout, which was needed only so
        // mapBindings could locate it.
        this.addressView.setTag(null);
        this.distanceView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        this.timeView.setTag(null);
        this.workTimeView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass fills every view even before any plan is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of ORing into it; this is enough because
                // executeBindings tests the combined mask 0x3, which already covers any plan bit.
                // The field itself starts with all bits set until this runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModelId variable is recognised; any other id returns false so the caller
        // learns that the layout has no such variable. An object that is not a TwPlan under this
        // id fails the cast with ClassCastException.
        if (BR.viewModelId == variableId) {
            setPlan((TwPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlan(@Nullable TwPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // Sets the plan bit under the same lock that executeBindings uses to read and clear
            // the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelId);
        // Schedules a pass of executeBindings instead of running it now, so several setPlan calls
        // before that pass collapse into a single update.
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so no field change ever
     * marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step; any bit set after this point belongs
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TwPlan plan = mPlan;
        String planGetDistanceStr = null;
        CharSequence plan1Price = null;
        String planGetTime = null;
        String planGetTitle = null;
        String planGetAddress = null;
        String planGetWorkTime = null;

        // 0x3 covers both the plan bit and the full-refresh bit. For example, invalidateAll leaves
        // 0x2, and 0x2 & 0x3 is nonzero, so every view is refilled.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null plan, all six locals stay null and each text view is given null
                // text.
                if (plan != null) {
                    // read plan.getPrice(getRoot().getContext())
                    plan1Price = plan.getPrice(getRoot().getContext());
                    // read plan.getTime()
                    planGetTime = plan.getTime();
                    // read plan.getTitle()
                    planGetTitle = plan.getTitle();
                    // read plan.getAddress()
                    planGetAddress = plan.getAddress();
                    // read plan.getWorkTime(getRoot().getContext())
                    planGetWorkTime = plan.getWorkTime(getRoot().getContext());
                    // read plan.getDistanceStr()
                    planGetDistanceStr = plan.getDistanceStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so unchanged fields cause no extra layout.
            TextViewBindingAdapter.setText(this.addressView, planGetAddress);
            TextViewBindingAdapter.setText(this.distanceView, planGetDistanceStr);
            TextViewBindingAdapter.setText(this.priceView, plan1Price);
            TextViewBindingAdapter.setText(this.timeView, planGetTime);
            TextViewBindingAdapter.setText(this.workTimeView, planGetWorkTime);
            TextViewBindingAdapter.setText(this.titleView, planGetTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): null
    flag mapping end*/
}
