/*
 * Binds one TwJobType to a small label. The name text takes the job type's name, colour and
 * background drawable, with the colour and background read using the root view's context.
 * setJobType raises flag 0x1 and invalidateAll sets 0x2. executeBindings clears both under the
 * lock and writes the three values when either is set.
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
import com.dorriza.twork.model.TwJobType;

public class TwViewItemJobTypeBindingImpl extends TwViewItemJobTypeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills two slots from bound views alone: frame at 0 and nameText
     * at 1.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout frame;
    public final TextView nameText;

    public TwViewItemJobTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TwViewItemJobTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Overwrites any pending flag with 0x2, which the mask 0x3 below still catches.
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
        // Only BR.viewModelId is accepted. Its value is cast to TwJobType, so a value of another
        // type throws, and any other id returns false.
        if (BR.viewModelId == variableId) {
            setJobType((TwJobType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The job type is stored before the flag is raised, so the rebind that follows reads it.
     */
    public void setJobType(TwJobType JobType) {
        this.mJobType = JobType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }

    /**
     * No field is observed, so only setJobType or invalidateAll marks this binding dirty.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobTypeName = null;
        TwJobType jobType = mJobType;
        int jobTypeGetColorJobTypeNameTextViewGetContext = 0;
        Drawable jobTypeGetBgJobTypeNameTextViewGetContext = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null job type the name stays null, the colour 0 and the background null.
                // All three are still applied, clearing what the label showed before.
                if (jobType != null) {
                    // read jobType.name
                    jobTypeName = jobType.getName();
                    // read jobType.getColor(getRoot().getContext())
                    jobTypeGetColorJobTypeNameTextViewGetContext = jobType.getColor(getRoot().getContext());
                    // read jobType.getBg(getRoot().getContext())
                    jobTypeGetBgJobTypeNameTextViewGetContext = jobType.getBg(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The variable names mention the name text's context, but both values were read with
            // the root view's context.
            ViewBindingAdapter.setBackground(this.nameText, jobTypeGetBgJobTypeNameTextViewGetContext);
            TextViewBindingAdapter.setText(this.nameText, jobTypeName);
            this.nameText.setTextColor(jobTypeGetColorJobTypeNameTextViewGetContext);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobType
        flag 1 (0x2L): null
    flag mapping end*/
}
