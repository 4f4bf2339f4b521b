/*
 * Shows a CountryFirstCode's show text as a group header. setCountry, or setVariable with BR.item,
 * stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then reads getShow() only when the country
 * is non-null. It writes the result, or null, into nameView whenever either bit was set.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.model.CountryFirstCode;

public class AppViewItemCityGroupBindingImpl extends AppViewItemCityGroupBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no ids or includes. The root and the name view are found by their tags, in
        // slots 0 and 1.
        sViewsWithIds = null;
    }
    public final ConstraintLayout mboundView0;

    public AppViewItemCityGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppViewItemCityGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.nameView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Any id other than BR.item returns false and leaves mCountry unchanged.
        if (BR.item == variableId) {
            setCountry((CountryFirstCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 on top of any pending bits, notifies BR.item listeners and schedules a rebind.
     * Nothing is compared, so passing the same object twice still causes a rebind.
     */
    public void setCountry(CountryFirstCode Country) {
        this.mCountry = Country;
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
        CountryFirstCode country = mCountry;
        String countryShow = null;

        // Example: the constructor's invalidateAll leaves flags at 0x2, and 0x2 & 0x3 is non-zero.
        // The first pass therefore runs even before any country is set, and it writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (country != null) {
                    // read country.show
                    countryShow = country.getShow();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, countryShow);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): null
    flag mapping end*/
}
