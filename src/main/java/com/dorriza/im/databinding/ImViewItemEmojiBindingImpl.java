/*
 * Binds an emoji item, a FrameLayout root holding one TextView, to a single string. A caller
 * passes the string through setVariable or setEmojiText, which stores it, raises dirty bit 0x1 and
 * asks for a rebind. executeBindings later takes and clears the bits under the object lock and, if
 * either bit is set, hands the string to EmojiAdapterKt.setEmojiText. The constructor sets bit 0x2
 * through invalidateAll, so the first pass runs even before any string is set.
 */
package com.dorriza.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.im.BR;
import com.dorriza.im.ui.widget.inputpanel.emoticon.EmojiAdapterKt;

public class ImViewItemEmojiBindingImpl extends ImViewItemEmojiBinding {

    public static final SparseIntArray sViewsWithIds = null;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final FrameLayout rootLayout;

    public ImViewItemEmojiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has two slots: slot 0 for the root and slot 1 for the text view, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImViewItemEmojiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // Clears the view's binding tag once the view is held in a field.
        this.emojiView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by 0x2, the full-refresh bit. The 0x3 mask in
                // executeBindings still matches it, so emojiView is written even while emoji is
                // null.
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
        if (BR.primaryBindingId == variableId) {
                setEmojiText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The string is stored before the bit is set under the lock, so a later executeBindings that
     * takes the same lock reads the new value.
     */
    public void setEmojiText(String EmojiText) {
        this.emoji = EmojiText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryBindingId);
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
            // Reading and zeroing under one lock keeps a bit set during a running pass for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String emoji = this.emoji;

        if ((dirtyFlags & 0x3L) != 0) {
            EmojiAdapterKt.setEmojiText(this.emojiView, emoji);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emoji
        flag 1 (0x2L): null
    flag mapping end*/
}
