/*
 * Fills a settings row from a SettingItem. It always shows the name and shows exactly one of a
 * switch, a summary or an edit field, or none of them, depending on the item's value type and
 * whether it has a target path. setSettingItem sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings reads the item, then sets bits 0x4 to 0x20 locally to record which branch of the
 * target-path test was taken. Those bits decide whether the text-type test runs, and the views are
 * written from the result.
 */
package com.dorriza.app.databinding;

import android.view.View;

import com.dorriza.app.BR;
import com.dorriza.app.R;

public class AppViewItemSysSettingBindingImpl extends AppViewItemSysSettingBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The barrier has no binding of its own, so it is found by its view id and put at index 5,
     * after the root and the four widgets.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppViewItemSysSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, name at 1, edit field at 2, summary at 3, switch at 4 and the
        // barrier at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AppViewItemSysSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order, not the order of the super constructor's parameters, so
        // each index must stay in step with the layout mapping above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Switch) bindings[4]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.summaryText.setTag(null);
        this.switchView.setTag(null);
        this.editText.setTag(null);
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
        if (BR.item == variableId) {
            setSettingItem((com.dorriza.app.model.SettingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingItem(com.dorriza.app.model.SettingItem SettingItem) {
        this.settingItem = SettingItem;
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
        java.lang.String settingItemText = null;
        boolean isBool = false;
        com.dorriza.app.model.ValueType settingItemValueType = null;
        java.lang.String settingItemHintStr = null;
        final com.dorriza.app.model.SettingItem settingItem = this.settingItem;
        boolean isEditVisible = false;
        boolean isTextType = false;
        java.lang.String settingItemName = null;
        java.lang.String settingItemTargetPath = null;
        boolean isEmpty = false;
        boolean isSummaryVisible = false;
        boolean notEmpty = false;

        // All reads happen only on a model or invalidateAll change; with a null item every string
        // stays null, the value type stays null and isBool stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (settingItem != null) {
                    // read settingItem.targetPath
                    settingItemTargetPath = settingItem.getTargetPath();
                    // read settingItem.name
                    settingItemName = settingItem.getName();
                    // read settingItem.valueType
                    settingItemValueType = settingItem.getValueType();
                    // read settingItem.hintStr
                    settingItemHintStr = settingItem.getHintStr();
                    // read settingItem.text
                    settingItemText = settingItem.getText();
                }


                // read android.text.TextUtils.isEmpty(settingItem.targetPath)
                isEmpty = android.text.TextUtils.isEmpty(settingItemTargetPath);
                // read settingItem.valueType == ValueType.bool
                isBool = settingItemValueType == (com.dorriza.app.model.ValueType.bool);
                // These bits exist only in the local copy and record the branch taken: an empty
                // path sets 0x20 and 0x4, a non-empty one sets 0x10 and 0x8.
                if (isEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                notEmpty = !isEmpty;
                if (notEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

        // Mask 0x28 matches 0x20 for an empty path and 0x8 for a non-empty one, so after a model
        // change one of them is always set and the text-type test runs.
        if ((dirtyFlags & 0x28L) != 0) {

                // read settingItem.valueType == ValueType.text
                isTextType = settingItemValueType == (com.dorriza.app.model.ValueType.text);
        }

        // Example: a text item with target path "a" gives isEmpty false, so the summary is shown
        // and the edit field hidden; the same item with an empty path shows the edit field
        // instead; a bool item hides both and shows the switch.
        if ((dirtyFlags & 0x3L) != 0) {

                // text items show the summary when a target path is set, the edit field otherwise
                isSummaryVisible = notEmpty ? isTextType : false;
                isEditVisible = isEmpty ? isTextType : false;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, settingItemName);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.summaryText, isSummaryVisible);
            // The summary and the edit field both get the item's text whether or not they are
            // visible, so switching branches later needs no extra write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, settingItemText);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.switchView, isBool);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.editText, isEditVisible);
            // The hint is set on each pass, so a null hint string from the item is passed straight
            // to setHint.
            this.editText.setHint(settingItemHintStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, settingItemText);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingItem
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): android.text.TextUtils.isEmpty(settingItem.targetPath) is true (via !isEmpty)
        flag 3 (0x8L): android.text.TextUtils.isEmpty(settingItem.targetPath) is false (via !isEmpty)
        flag 4 (0x10L): android.text.TextUtils.isEmpty(settingItem.targetPath) is false
        flag 5 (0x20L): android.text.TextUtils.isEmpty(settingItem.targetPath) is true
    flag mapping end*/
}
