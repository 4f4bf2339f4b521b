/*
 * Binds a ReportType's name into a text view inside a FrameLayout row. setReportType sets bit 0x1
 * and requests a rebind; executeBindings takes a snapshot of the bits, clears them and writes the
 * name when bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.content.BR;
import com.dorriza.content.model.ReportType;

public class ContentViewItemReportBindingImpl extends ContentViewItemReportBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and nothing is looked up by id; both views are found by their tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout root;
    public final TextView nameText;

    public ContentViewItemReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ContentViewItemReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, which mask 0x3 covers.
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
        // The report type arrives under BR.item; other ids return false.
        if (BR.item == variableId) {
            setReportType((ReportType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportType(ReportType ReportType) {
        // Not registered as observable: changes inside the same ReportType object are shown only
        // after another setReportType call.
        this.mReportType = ReportType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportType reportType = mReportType;
        String reportTypeGetName = null;

        // Mask 0x3 covers the report type bit and invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {
            // reportType != null
            boolean reportTypeJavaLangObjectNull = (reportType) != (null);

            // A null report type leaves the name null, which clears the text view.
            if (reportTypeJavaLangObjectNull) {
                reportTypeGetName = reportType.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, reportTypeGetName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportType
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
