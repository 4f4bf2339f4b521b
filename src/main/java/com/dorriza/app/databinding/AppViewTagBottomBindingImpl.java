/*
 * Binds a TagModel's observable enabled flag to one TextView, setting its text, text color and
 * background. Calling setTagModel, or a change to the enabled flag, sets a bit in mDirtyFlags
 * under this object's lock and asks for a rebind. executeBindings then takes a copy of the bits
 * and clears them. It re-registers the listener on the model's current ObservableBoolean and
 * pushes the values it derives to the view. The constructor ends with invalidateAll, so the first
 * pass always binds everything.
 */
package com.dorriza.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.R;
import com.dorriza.app.ui.fragment.tag.TagModel;

public class AppViewTagBottomBindingImpl extends AppViewTagBottomBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout rootLayout;

    public AppViewTagBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings looks for two views under root: index 0 is the FrameLayout root and index 1
        // is the TextView passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppViewTagBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (local field id 0), used by executeBindings for the enabled flag.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        // Clears the view tag that mapBindings used to find this view.
        this.bottomText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so this replaces the all-ones starting value. Bit 0x4
                // falls inside the 0x7 mask, so the next executeBindings redraws every property.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, so a model set but not yet bound still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false so the caller knows it was not
        // consumed. A value that is not a TagModel fails the cast.
        if (BR.model == variableId) {
            setTagModel((TagModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagModel(TagModel tagModel) {
        // The field is stored before the dirty bit is set, so executeBindings reads the new model.
        this.tagModel = tagModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the ObservableBoolean registered in executeBindings.
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag dirty; other field ids return false
        // and cause no rebind.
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
        boolean enabledValue = false;
        TagModel tagModel = this.tagModel;
        int textColor = 0;
        Drawable background = null;
        String text = null;
        ObservableBoolean enabled = null;

        // Any of the three bits triggers a full recompute. For example, when enabled is true the
        // view gets colorPrimary, the stroke background and the app_tag_add_group string. When it
        // is false, or when the model or its flag is null, the view gets white, the plain
        // background and the confirm string.
        if ((dirtyFlags & 0x7L) != 0) {

                if (tagModel != null) {
                    enabled = tagModel.getEnabled();
                }
                // Moves slot 0's listener to the current flag. Passing null removes the listener,
                // so a replaced model's old flag stops triggering rebinds.
                updateRegistration(0, enabled);

                if (enabled != null) {
                    enabledValue = enabled.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    // mark which branch of each conditional resource is in use
                    if(enabledValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
            // getColorFromResource resolves the color id through the text view's own resources.
            textColor = enabledValue ? getColorFromResource(this.bottomText, R.color.colorPrimary) : getColorFromResource(this.bottomText, R.color.white);
            background = AppCompatResources.getDrawable(this.bottomText.getContext(), (enabledValue) ? R.drawable.app_button_stroke_bg : R.drawable.app_button_bg);

            text = this.bottomText.getResources().getString(enabledValue ? R.string.app_tag_add_group : R.string.confirm);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Views are written only when this pass found dirty bits, so a pass with clear flags
            // leaves the view untouched.
            ViewBindingAdapter.setBackground(this.bottomText, background);
            TextViewBindingAdapter.setText(this.bottomText, text);
            this.bottomText.setTextColor(textColor);
        }
    }
    // dirty bits: 0x1 enabled field, 0x2 tagModel, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
