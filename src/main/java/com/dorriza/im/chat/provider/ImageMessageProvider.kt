/*
 * Renders image chat messages without a bubble. createView inflates the item layout and sets the
 * shared size cap. onBindData sizes the image from the message's width and height, loads its URL
 * with Glide and shows upload progress. A chat tag on the image view records which chat it last
 * showed, so rebinding the same chat skips the resize and reload. A click opens the image URL in a
 * picture preview from the hosting fragment.
 */
package com.dorriza.im.chat.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.dorriza.base.ktx.logError
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.utils.dp2px
import com.dorriza.base.utils.screenWidth
import com.dorriza.im.R
import com.dorriza.im.anno.ProviderTag
import com.dorriza.im.model.Chat
import com.dorriza.im.model.chat.message.ImageMessage
import com.dorriza.ui.widget.SimpleRoundProgress
import java.lang.ref.SoftReference

@ProviderTag(messageContent = ImageMessage::class)
class ImageMessageProvider:MessageProvider<ImageMessage>() {
    override fun hasBubble(): Boolean {
        return false
    }

    /**
     * Sets the companion-level imageSize, which is half the screen width minus 50 px, and
     * adjustSize depends on it, so a view must be created before any bind; e.g. a 1080 px wide
     * screen gives 490.
     */
    override fun createView(context: Context, isReceiver: Boolean): View {
        val view = LayoutInflater.from(context).inflate(R.layout.im_view_item_chat_image,null,false)
        imageSize = screenWidth()/2 - 50
        val imageView = view.findViewById<ImageView>(R.id.im_chat_img)
        imageView.maxWidth = imageSize
        imageView.maxHeight = imageSize
        return view
    }

    /**
     * Fits the image into an imageSize square while keeping its aspect ratio, but never lets the
     * short side fall below 30% of imageSize; such thin images get half of imageSize instead. E.g.
     * with imageSize 490, a 1000x2000 image scales by about 4.08 to 245x490, while 200x3000 would
     * scale to about 33 wide, so it becomes 245x490.
     */
    private fun adjustSize(glideImageView: ImageView, imageWidth: Int, imageHeight: Int) {

        // Only images larger than imageSize on either side are resized; smaller ones get the
        // layout's 120dp square back.
        if (imageSize < imageHeight || imageSize < imageWidth) {
            val size = if (imageHeight > imageWidth) {
                val scaleHeight = (imageHeight * 1.0f / imageSize)//缩放比例
                val scaleWidht = imageWidth / scaleHeight//缩放后的宽度
                if (scaleWidht < imageSize * 0.3f) {
                    Pair((imageSize * 0.5).toInt(), imageSize)
                } else {
                    Pair(scaleWidht.toInt(), imageSize)
                }
            } else {
                //宽图
                val scaleWidth = imageWidth * 1.0f / imageSize
                // The wide or square branch mirrors the tall one: 2000x500 scales by about 4.08 to
                // a height of about 122, under 147, so it becomes 490x245.
                val scaleHeight = imageHeight / scaleWidth
                if (scaleHeight < imageSize * 0.3f) {
                    Pair(imageSize, (imageSize * 0.5).toInt())
                } else Pair(imageSize, scaleHeight.toInt())
            }
            applySize(glideImageView, size.first, size.second)
        } else {
            val side = dp2px(120)
            applySize(glideImageView, side, side)
        }

    }

    /**
     * Reassigns layout params only when the width or height actually changes, since setting them
     * requests a new layout pass on every bind.
     */
    private fun applySize(glideImageView: ImageView, width: Int, height: Int) {
        if (glideImageView.layoutParams.width != width || glideImageView.layoutParams.height != height) {
            val param = glideImageView.layoutParams
            param.height = height
            param.width = width
            glideImageView.layoutParams = param
        }
    }

    override fun onBindData(view: View, message: ImageMessage?, position: Int) {
        val imageImg = view.findViewById<ImageView>(R.id.im_chat_img)
        val progress = view.findViewById<SimpleRoundProgress>(R.id.im_chat_progress)
        val progressText = view.findViewById<TextView>(R.id.im_chat_progressText)

        //解决item复用 Glide加载对比图片后短暂显示不同图片的问题
        val tagChat = view.getTag(R.id.im_chat_data) as? Chat
        // The item view's tag holds the chat being bound now; the image view's tag holds the chat
        // it showed last, which is written at the end of this method.
        val oldChat = imageImg.getTag(R.id.im_chat_data) as? Chat
        if (imageImg is AppCompatImageView && message != null) {
            // Resizes and reloads when nothing was shown before, the current chat is unknown, or
            // the sequence numbers differ.
            if (oldChat == null || (tagChat == null || tagChat.seq != oldChat.seq)){
                adjustSize(imageImg,message.width,message.height)
                Glide.with(view).load(message.url).into(imageImg)
            }
        }
        message?.let {
            // Progress 0 or 100 hides the indicator; any other value shows it with a percentage
            // label, e.g. 42 shows "42%".
            if (it.progress==100||it.progress==0){
                progressText.visibility = View.GONE
                progress.visibility = View.GONE
            }else{
                progressText.visibility = View.VISIBLE
                progress.visibility = View.VISIBLE
                progress.progress = it.progress
                progressText.text = "${it.progress}%"
            }
        }
        imageImg.setTag(R.id.im_chat_data, tagChat)
    }

    companion object{
        val instance = ImageMessageProvider()

        /**
         * Lives in the companion, so one value is shared by every provider instance and
         * overwritten by each createView call.
         */
        private  var imageSize = 0
    }
    override fun onItemClick(reference: SoftReference<out Fragment>?,
                             view: View,
                             position: Int,
                             message: ImageMessage?,
                             chat: Chat) {
        // The base implementation is empty.
        super.onItemClick(reference,view, position, message, chat)
        logError(this,"picture:Ime:$message")
        // Ignored if message is null; preview opens with a single URL.
        PictureHandler.create(reference?.get() ?: return).previewPicture(arrayOf(message?.url ?: return)){

        }
    }
}
