/*
 * Keeps references to the header's pager, indicator, detail container and four text views. It also
 * holds the content variable whose fields the subclass writes into those text views. The
 * constructor only stores the views in the order the subclass passes them.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dorriza.content.components.indicators.SimpleViewPagerIndicator;
import com.dorriza.content.model.Content;

/**
 * Image-text detail header: the image pager and its indicator, then the post's title, text, time and comment count.
 */
public abstract class ContentViewImageTextHeaderBinding extends ViewDataBinding {
    /**
     * Only located by id; the binding sets no pages or adapter on it.
     */
    public final ViewPager contentImages;

    public final SimpleViewPagerIndicator indicator;

    public final LinearLayout contentImageTextDetail;

    public final TextView titleView;

    public final TextView contentView;

    public final TextView timeView;

    public final TextView commentView;

    /**
     * Change it through setContent so the texts refresh; writing the field directly schedules
     * nothing.
     */
    public Content content;

    public ContentViewImageTextHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager contentImages,
        SimpleViewPagerIndicator indicator,
        LinearLayout contentImageTextDetail,
        TextView titleView,
        TextView contentView,
        TextView timeView,
        TextView commentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentImages = contentImages;
        this.indicator = indicator;
        this.contentImageTextDetail = contentImageTextDetail;
        this.titleView = titleView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.commentView = commentView;
    }
}
