/*
 * Photo picker extension: a tap opens a picture selector on the fragment. The chosen paths become
 * image messages inside a coroutine tied to the fragment's started state, and are then sent
 * together as one bundle keyed by the message type.
 */
package com.dorriza.im.ui.widget.inputpanel.func.module

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dorriza.base.ktx.getString2
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.utils.MimeTypes
import com.dorriza.im.R
import com.dorriza.im.ktx.getMessageType
import com.dorriza.im.ktx.readImageSize
import com.dorriza.im.model.FunModule
import com.dorriza.im.model.chat.message.ImageMessage
import com.dorriza.im.utils.cacheChatImage

class PhotoModule : ExtensionModule() {

    override fun createModule(context: Context): FunModule {
        return FunModule().also {
            it.icon = "ic_photo_m"
            it.name = context.getString2(R.string.ui_fun_photo_module)
        }
    }


    override fun onClick(fragment: Fragment) {

        PictureHandler.create(fragment)
            .selectPicture(9, 1) { paths ->
                fragment.lifecycleScope.launchWhenStarted {

                    // 视频
                    if (paths.size == 1 && MimeTypes.getMimeTypeFromUri(paths[0])?.contains("video") == true) {
                        // Only a single video pick is dropped here, and nothing is sent; when
                        // several items are picked, all of them are treated as images.
                        return@launchWhenStarted
                    }
                    val images = paths.map {
                        // Paths are measured and copied into the chat cache one after another,
                        // since cacheChatImage suspends on the IO dispatcher.
                        val sizeResult = fragment.requireContext().readImageSize(it)
                        ImageMessage(
                            it,
                            sizeResult.first,
                            sizeResult.second,
                            cacheChatImage(fragment.requireContext(), it)
                        )
                    }.toTypedArray()

                    // Falls back to "image" when no type is registered for ImageMessage, so the
                    // bundle key and the sent type always match.
                    val messageType = getMessageType(ImageMessage::class) ?: "image"
                    sendContent(bundleOf(messageType to images), messageType)
                }
            }
    }
}
