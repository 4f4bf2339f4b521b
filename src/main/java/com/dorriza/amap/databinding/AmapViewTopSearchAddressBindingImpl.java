/*
 * Keeps the search EditText and the view model's keyword field in step both ways. executeBindings
 * reads viewModel.keyword, registers it as observed field 0 and writes it into the box.
 * onFieldChange marks bit 0x1 when that field changes, so the next bind refreshes the text. In the
 * other direction, a TextWatcher installed on a full bind calls searchInputandroidTextAttrChanged,
 * which stores the typed text into keyword. Flags are read and cleared under the object's lock.
 */
package com.dorriza.amap.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.amap.BR;
import com.dorriza.amap.R;
import com.dorriza.amap.ui.SearchAddressModel;

/**
 * Shows viewModel.keyword in the search box and writes edits back into it.
 */
public class AmapViewTopSearchAddressBindingImpl extends AmapViewTopSearchAddressBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cancel has no binding expression, so it is found by id and placed in slot 2; the search
        // box takes slot 1 through its tag.
        sViewsWithIds.put(R.id.cancel, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // writes the search box back into viewModel.keyword
    private final InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change the watcher reports.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            SearchAddressModel viewModel = mViewModel;
            // With no view model or no keyword field, the edit is dropped rather than stored.
            if (viewModel != null) {
                ObservableField<String> viewModelKeyword = viewModel.getKeyword();
                if (viewModelKeyword != null) {
                    // Setting keyword notifies the registered field, which marks 0x1 and schedules
                    // a bind that writes the text back. TextViewBindingAdapter.setText skips text
                    // equal to what is already shown, which ends the round trip.
                    viewModelKeyword.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag: 0x1 viewModel.keyword, 0x2 viewModel, 0x4 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AmapViewTopSearchAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root, the search box and cancel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AmapViewTopSearchAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: keyword, registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag is cleared once mapBindings has found the view by it.
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 stands for everything, which also makes the next bind install the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted under this module's id; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((SearchAddressModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchAddressModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks viewModel changed, so the next bind reads keyword from the new object and
            // moves the field registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is keyword, and BR._all is the id an ObservableField reports when it is set.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen together, so changes during the bind set new bits.
            mDirtyFlags = 0;
        }
        SearchAddressModel viewModel = mViewModel;
        ObservableField<String> viewModelKeyword = null;
        String viewModelKeywordGet = null;
        // 0x7 covers keyword, viewModel and all.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelKeyword = viewModel.getKeyword();
            }
            // Called even with a null field, so the old registration is dropped when the view
            // model or its field goes away.
            updateRegistration(0, viewModelKeyword);
            if (viewModelKeyword != null) {
                viewModelKeywordGet = viewModelKeyword.get();
            }
            // A null keyword clears the box.
            TextViewBindingAdapter.setText(this.searchInput, viewModelKeywordGet);
        }
        // invalidateAll is the only place that sets 0x4, so the watcher is installed on the
        // constructor's first bind and whenever invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {
            // The nulls leave out the before, on and after callbacks, so only the inverse listener
            // is notified.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
        }
    }
}
