/*
 * Shows Tag objects as items of a LabelLayout, each drawn with one item layout through a
 * SimpleAdapter. The widget keeps its own tags list and hands that whole list to the adapter after
 * every change. setTags replaces the list and addTags appends to it. A click on any item is
 * reported to a single callback.
 */
package com.dorriza.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.drew.metadata.Tag
import com.dorriza.app.R
import com.dorriza.app.databinding.AppViewWidgetTagBinding
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.ui.widget.LabelLayout

class TagWidget constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val tags: MutableList<Tag> = mutableListOf()

    /**
     * Every position and view type uses the same item layout.
     */
    val adapter = object : SimpleAdapter<Tag>() {
        override fun getLayoutId(position: Int, viewType: Int): Int {
            return R.layout.app_view_item_widget_tag
        }
    }

    /**
     * Inflated and attached to this FrameLayout during construction. It is declared before init,
     * so it already exists when init sets the adapter.
     */
    val binding: AppViewWidgetTagBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.app_view_widget_tag, this, true)

    init {
        binding.labelLayout.setAdapter(adapter)
    }


    fun addTags(vararg tag: Tag) {
        tags.addAll(tag)
        adapter.setData(tags)
    }

    fun setTags(vararg tag: Tag) {
        tags.clear()
        addTags(*tag)
    }

    fun setOnClick(body: (View) -> Unit) {
        // The widget itself, not the clicked item, is passed to the callback
        binding.labelLayout.setOnItemClickListener(object : LabelLayout.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) = body(this@TagWidget)
        })
    }

}
