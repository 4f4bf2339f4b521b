/*
 * Binds a SearchModel's keyword ObservableField to the search EditText in both directions and
 * hides the clear icon when the keyword is empty. Setting the model raises bit 0x2.
 * executeBindings then reads the field and registers it as local observable 0, so
 * onSearchModelSearchText raises bit 0x1 on later changes, and it writes the text and the icon
 * state. The inverse listener is attached on the full-rebind pass and sends each edit back into
 * the same field, which in turn schedules another binding pass.
 */
package com.dorriza.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.R;
import com.dorriza.app.ui.search.SearchModel;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;

public class AppViewSearchTopBindingImpl extends AppViewSearchTopBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The search background and the cancel view have no expressions, so they are looked up by
        // id into slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchBg, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // writes the edited text back into the search model's keyword field
    public InverseBindingListener searchEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current EditText contents. If the model or its keyword field is null, the
            // edit is dropped rather than stored.
            String searchText = TextViewBindingAdapter.getTextString(searchEdit);
            SearchModel searchModel = AppViewSearchTopBindingImpl.this.searchModel;
            if (searchModel != null) {
                ObservableField<String> searchModelSearchText = searchModel.getKeywordField();
                if (searchModelSearchText != null) {
                    searchModelSearchText.set(searchText);
                }
            }
        }
    };

    // 0x1: keyword field changed, 0x2: searchModel changed, 0x4: everything needs rebinding
    public long mDirtyFlags = -1L;

    public AppViewSearchTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AppViewSearchTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout: 1 is the edit field, 2 the clear icon, 3 the background layout
        // and 4 the cancel text. The 1 passed here reserves one observable field slot.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.clearIcon.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.searchModel == variableId) {
            setSearchModel((SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchModel(@Nullable SearchModel SearchModel) {
        this.searchModel = SearchModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchModelSearchText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true for a BR._all change tells the base class to schedule a rebind, which rereads
     * the keyword and updates the edit text and the clear icon.
     */
    public final boolean onSearchModelSearchText(ObservableField<String> SearchModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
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
        String searchModelSearchTextGet = null;
        boolean androidTextTextUtilsIsEmptySearchModelSearchTextGet = false;
        SearchModel searchModel = this.searchModel;
        ObservableField<String> searchModelSearchText = null;

        // Mask 0x7 covers the keyword bit, the model bit and the full-rebind bit, so any one of
        // them causes the keyword to be reread.
        if ((dirtyFlags & 0x7L) != 0) {


                if (searchModel != null) {
                    // read searchModel.searchText
                    searchModelSearchText = searchModel.getKeywordField();
                }
                // Registration runs even when the field is null, which drops the listener on an
                // old field after the model is replaced or cleared.
                updateRegistration(0, searchModelSearchText);


                if (searchModelSearchText != null) {
                    // read searchModel.searchText.get()
                    searchModelSearchTextGet = searchModelSearchText.get();
                }


                // read android.text.TextUtils.isEmpty(searchModel.searchText.get())
                androidTextTextUtilsIsEmptySearchModelSearchTextGet = TextUtils.isEmpty(searchModelSearchTextGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewAdapterKt.setGone(this.clearIcon, androidTextTextUtilsIsEmptySearchModelSearchTextGet);
            TextViewBindingAdapter.setText(this.searchEdit, searchModelSearchTextGet);
        }
        // The text watcher is attached only on a full-rebind pass (0x4), not on keyword or model
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchEditandroidTextAttrChanged);
        }
    }
}
