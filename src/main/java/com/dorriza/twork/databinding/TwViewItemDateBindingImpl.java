/*
 * Binds one TwDate to a calendar cell made of a frame and a name text. The frame takes the date's
 * background, and the name text takes its name, text colour and its own background. A new date
 * sets flag 0x1 and a full refresh sets 0x2. executeBindings clears both under the lock and
 * applies all four values when either was set.
 */
package com.dorriza.twork.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.twork.BR;
import com.dorriza.twork.model.TwDate;

public class TwViewItemDateBindingImpl extends TwViewItemDateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id, so both slots come from bound views: frame in 0 and nameText in 1.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout frame;
    public final TextView nameText;

    public TwViewItemDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TwViewItemDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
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
        // Only BR.viewModelId is accepted, and its value is cast to TwDate. Other ids return
        // false.
        if (BR.viewModelId == variableId) {
            setDate((TwDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the date before raising flag 0x1 and requesting a rebind, so the pass that follows
     * reads the new value.
     */
    public void setDate(TwDate Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }

    /**
     * With no observable slots, change reports never mark the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. A setDate that arrives during the view
        // updates raises the flag again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateName = null;
        TwDate date = mDate;
        int dateTextColor = 0;
        Drawable dateBg = null;
        Drawable dateTextBg = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null date leaves the name null, the colour 0 (fully transparent) and both
                // backgrounds null. These values are still written, replacing what the views
                // showed before.
                if (date != null) {
                    // read date.getTextBg(getRoot().getContext())
                    dateTextBg = date.getTextBg(getRoot().getContext());
                    // read date.name
                    dateName = date.getName();
                    // read date.getTextColor(getRoot().getContext())
                    dateTextColor = date.getTextColor(getRoot().getContext());
                    // read date.getBg(getRoot().getContext())
                    dateBg = date.getBg(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four values were read once in this pass with the root view's context.
            ViewBindingAdapter.setBackground(this.frame, dateBg);
            TextViewBindingAdapter.setText(this.nameText, dateName);
            this.nameText.setTextColor(dateTextColor);
            ViewBindingAdapter.setBackground(this.nameText, dateTextBg);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): null
    flag mapping end*/
}
