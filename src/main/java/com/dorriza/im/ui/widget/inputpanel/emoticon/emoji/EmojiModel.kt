/*
 * Builds the emoji list once, when the model is created: a title string, then every name from the
 * emoji names array, then one fixed trailing entry. The list is stored in emojiList and read
 * through the read-only emojis property.
 */
package com.dorriza.im.ui.widget.inputpanel.emoticon.emoji

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.getString2
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.im.R

class EmojiModel(app: Application) : UIViewModel(app) {

    val emojiList = MutableLiveData<List<String>>()

    init {
        val emojiNames = app.resources.getStringArray(R.array.ui_emoji_names)
        val mutableList = mutableListOf<String>()
        mutableList.add(app.getString2(R.string.ui_emoji_title))
        mutableList.addAll(emojiNames.asList())
        mutableList.add(" \n \n")
        emojiList.setValue(mutableList)
    }

    val emojis: LiveData<List<String>>
        get() = emojiList
}
