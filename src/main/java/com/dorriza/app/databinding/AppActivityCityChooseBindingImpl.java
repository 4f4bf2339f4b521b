/*
 * Binds the country code screen's layout, which has no variables. mapBindings places the
 * FrameLayout root in slot 0, the list in slot 1 and the letter index in slot 2. The constructor
 * then tags the root and requests one bind. That bind only resets dirtyFlags, which makes
 * hasPendingBindings turn false.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.R;

public class AppActivityCityChooseBindingImpl extends AppActivityCityChooseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // 2 ids fill slots 1 to 2 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.expandableListView, 1);
        sViewsWithIds.put(R.id.letterIndexView, 2);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * All bits are set at creation; invalidateAll in the constructor replaces this with 0x1.
     */
    public long dirtyFlags = -1;

    public AppActivityCityChooseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 3: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AppActivityCityChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[1]
            , (com.dorriza.app.ui.fragment.city.LetterIndexView) bindings[2]
            );
        // The root is a FrameLayout here, so a different root type in the layout would fail this
        // cast.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, after which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because this layout binds no variables.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; with no variables, the only bit is the one invalidateAll sets.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
