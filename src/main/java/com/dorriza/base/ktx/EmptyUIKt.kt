/*
 * Inflates the empty-state layout into parent and then fills in its message and image. Each later
 * step overrides the one before it: messageRes is set and then a non-empty emptyMsg replaces it.
 * The image goes in order of iconRes, Drawable, Bitmap and then url, so the last source given is
 * the one shown.
 */
package com.dorriza.base.ktx

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.dorriza.base.R
import com.dorriza.base.databinding.ViewEmptyNormalBinding
import com.dorriza.base.viewBinding.bindingAdapter.loadImage

/**
 * 展示空视图
 * @param parent ViewGroup
 * @param emptyMsg CharSequence
 * @param messageRes Int
 * @param iconRes Int
 */
fun showEmpty(
    parent: ViewGroup,
    emptyMsg: CharSequence = "",
    @StringRes
    messageRes: Int? = R.string.empty_data,
    @DrawableRes
    iconRes: Int? = R.drawable.ic_page_default,
    icon: Drawable? = null,
    iconBitmap: Bitmap? = null,
    url: String? = null
) {
    // attachToParent is true, so the view is added to parent at once, and each call adds another
    // copy.
    val binding = DataBindingUtil.inflate<ViewEmptyNormalBinding>(
        LayoutInflater.from(parent.context),
        R.layout.view_empty_normal,
        parent,
        true
    )
    messageRes?.let {
        binding.message.setText(it)
    }
    // With the default empty emptyMsg, the text from messageRes stays.
    if (emptyMsg.isNotEmpty()) {
        binding.message.text = emptyMsg
    }
    iconRes?.let {
        binding.emptyImg.setImageResource(it)
    }
    if (icon != null) {
        binding.emptyImg.setImageDrawable(icon)
    }

    if (iconBitmap != null) {
        binding.emptyImg.setImageBitmap(iconBitmap)
    }

    // The url is applied last, so it wins over every other icon source.
    if (!url.isNullOrEmpty()) {
        binding.emptyImg.loadImage(url, shape = null)
    }

}
