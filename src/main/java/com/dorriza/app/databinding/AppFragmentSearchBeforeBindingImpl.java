/*
 * Connects the pre-search screen to a SearchModel by handing the model to the included action bar
 * binding, which does the actual binding. The history and hot list views are found by id only.
 * Invalidation, the pending check and the lifecycle owner are all passed down to the action bar.
 * executeBindings sets the child's model and then runs the child's own pass, so the child is
 * updated within this binding's pass.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorriza.app.BR;
import com.dorriza.app.R;

public class AppFragmentSearchBeforeBindingImpl extends AppFragmentSearchBeforeBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewIds;
    static {
        // 7 slots: the root in slot 0, the included action bar in slot 1, and five id-mapped views
        // in slots 2 to 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The root, at index 0, includes the app_search_action_bar layout, and its binding goes
        // into slot 1.
        includedLayouts.setIncludes(0, new String[]{"app_search_action_bar"}, new int[]{1}, new int[]{R.layout.app_search_action_bar});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.app_history_title, 2);
        sViewIds.put(R.id.app_history_clean, 3);
        sViewIds.put(R.id.app_histories, 4);
        sViewIds.put(R.id.app_hot_title, 5);
        sViewIds.put(R.id.app_list, 6);
    }

    public AppFragmentSearchBeforeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewIds));
    }
    public AppFragmentSearchBeforeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field. As onFieldChange's cast shows, slot 0 belongs to the action bar
        // binding.
        super(bindingComponent, root, 1
            , (com.dorriza.app.databinding.AppSearchActionBarBinding) bindings[1]
            , (com.dorriza.ui.widget.LabelLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );

        // The root is held in the base field, so its tag is cleared before setRootTag attaches
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit passes the 0x6 test, so the model is handed to the action bar again.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind also redoes the action bar's own
        // bindings.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's flags are checked under its lock; the action bar's pending state is
            // asked after that, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The action bar gets the same lifecycle owner as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the action bar binding; any other slot returns false.
                return onChangeActionBar((com.dorriza.app.databinding.AppSearchActionBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActionBar(com.dorriza.app.databinding.AppSearchActionBarBinding ActionBar, int fieldId) {
        // A BR._all change on the child sets bit 0x1. No check in executeBindings() tests that bit on its own, so it
        // only counts as pending.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id stores nothing and returns false.
        if (BR.model == variableId) {
            setModel((com.dorriza.app.ui.fragment.search.SearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.dorriza.app.ui.fragment.search.SearchModel Model) {
        // Bit 0x2 is in the 0x6 mask, so the next pass gives the new model to the action bar.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, and this value, possibly null, is what the action bar receives.
        com.dorriza.app.ui.fragment.search.SearchModel model = mModel;

        // 0x6 is model (0x2) and all (0x4). For example, after setModel the flags hold 0x2, and
        // 0x2 & 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionBar.setModel(model);
        }
        // Runs outside the flag check on every pass, so the action bar carries out its own pending
        // bindings even when only it has changed.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): model
        flag 2 (0x4L): all
    flag mapping end*/
}
