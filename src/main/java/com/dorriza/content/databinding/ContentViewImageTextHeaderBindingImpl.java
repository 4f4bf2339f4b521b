/*
 * Writes a Content's title, body, publish time and formatted comment count into the header's text
 * views. setContent records the change as bit 0x1 and schedules a rebind. executeBindings reads
 * every value once under that bit or the invalidate-all bit, then sets all four views together.
 * The pager, indicator and detail container are found by id only and get nothing from this class.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.Content;
import java.util.Date;

/**
 * Image-text detail header: the image pager and its indicator, then the post's title, text, time and comment count.
 */
public class ContentViewImageTextHeaderBindingImpl extends ContentViewImageTextHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from ids. The four text views fill slots 4 to 7 through their layout
        // tags, which the constructor clears.
        sViewsWithIds.put(R.id.content_images, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.content_image_text_detail, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ContentViewImageTextHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, three views with ids and four tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ContentViewImageTextHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.dorriza.content.components.indicators.SimpleViewPagerIndicator) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        this.commentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which the 0x3 mask below counts as a content change.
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
        // Any other id returns false; a value under this id that is not a Content throws
        // ClassCastException.
        if (BR.content == variableId) {
            setContent((Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(Content Content) {
        this.content = Content;
        synchronized(this) {
            // ORs in the bit so that an invalidate-all already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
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
        Content content = this.content;
        String contentTitle = null;
        String contentContent = null;
        Date contentPublishTime = null;
        String contentCommentCountStr = null;
        String commentTitle = null;

        // Both bits lead to one full refresh. There is no per-field flag, so any setContent
        // rewrites all four views.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null content every value stays null, so the title and body are set to
                // null and the comment title shows "0".
                if (content != null) {
                    contentTitle = content.getTitle();
                    contentContent = content.getContent();
                    contentPublishTime = content.getPublishTime();
                    contentCommentCountStr = content.getCommentCountStr(getRoot().getContext());
                }
                // Formats the count into the content_comment_title string, using "0" when
                // getCommentCountStr yields null.
                commentTitle = this.commentView.getResources().getString(R.string.content_comment_title, contentCommentCountStr == null ? "0" : contentCommentCountStr);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, contentTitle);
            TextViewBindingAdapter.setText(this.contentView, contentContent);
            // The time format is read from resources on every refresh and passed, with the Date,
            // to the shared date adapter.
            TextAdapterKt.setDateText(this.timeView, contentPublishTime, this.timeView.getResources().getString(R.string.content_time_format), true);
            TextViewBindingAdapter.setText(this.commentView, commentTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
