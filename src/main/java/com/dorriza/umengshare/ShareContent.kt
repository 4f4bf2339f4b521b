/*
 * Turns the app's share model types into Umeng media objects and attaches them to a ShareAction.
 * applyShareContent dispatches on the concrete ShareType subtype and builds the matching Umeng
 * object or plain text. It reports through its Boolean whether anything was handled. Every image
 * and thumbnail goes through toUMImage, which calls itself for nested thumbs.
 */
package com.dorriza.umengshare

import android.content.Context
import com.dorriza.base.model.share.MiniType
import com.dorriza.base.model.share.ShareImage
import com.dorriza.base.model.share.ShareMImage
import com.dorriza.base.model.share.ShareMini
import com.dorriza.base.model.share.ShareMusic
import com.dorriza.base.model.share.ShareText
import com.dorriza.base.model.share.ShareType
import com.dorriza.base.model.share.ShareVideo
import com.dorriza.base.model.share.ShareWeb
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMQQMini
import com.umeng.socialize.media.UMVideo
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMusic

object ShareContent {

    /**
     * The source is chosen by priority: uri in its string form, then url, then byteArray. The
     * thumb is converted recursively, so a thumb that has its own thumb nests one level deeper.
     */
    fun toUMImage(image: ShareImage, context: Context): UMImage {
        val text = if (image.uri != null) {
            UMImage(context, image.uri.toString())
        } else if (image.url != null) {
            UMImage(context, image.url)
        } else {
            UMImage(context, image.byteArray)
        }
        image.thumb?.let {
            text.thumb = toUMImage(it, context)
        }

        return text
    }

     /**
      * Returns false when shareAction is null or the type matches none of the handled subtypes.
      * Otherwise it attaches the content and returns true.
      */
     fun applyShareContent(context: Context,shareAction: ShareAction?,type:ShareType):Boolean{

        // Returns early before any conversion, so no Umeng object is built without an action to
        // hold it.
        val fail =shareAction?:return false

        if(type is ShareImage){
            fail.withMedia(toUMImage(type, context))
        }else if(type is ShareWeb){
            val text = UMWeb(type.url)
            text.thumb=type.thumb?.let { toUMImage(it, context) }
            text.description= type.description
            text.title= type.title
            fail.withMedia(text)
        }else if(type is ShareMImage){
            // Each image becomes its own UMImage and the list is spread as varargs. An empty
            // images list passes zero media but still returns true.
            fail.withMedias(*type.images.map { toUMImage(it, context) }.toTypedArray())
        }else if(type is ShareMusic){
            val text = UMusic(type.musicUrl)
            text.title=type.title
            text.description=type.description
            text.setmTargetUrl(type.mTargetUrl)
            fail.withMedia(text)
        }else if(type is ShareMini){
            // WechatMini and QQMini differ only in the Umeng class and in where appId goes. Any
            // other MiniType attaches nothing and still falls through to return true.
            if(type.type==MiniType.WechatMini){
                val text =UMMin(type.webUrl)
                text.thumb=type.thumb?.let { toUMImage(it, context) }
                text.title=type.title
                text.description=type.description
                text.path=type.path
                // For the WeChat mini program, appId is stored in userName.
                text.userName=type.appId
                fail.withMedia(text)
            }else if(type.type==MiniType.QQMini){
                val text =UMQQMini(type.webUrl)
                text.thumb=type.thumb?.let { toUMImage(it, context) }
                text.title=type.title
                text.description=type.description
                text.path=type.path
                // For the QQ mini program, the same appId is stored in miniAppId.
                text.miniAppId=type.appId
                fail.withMedia(text)
            }
        }else if(type is ShareVideo){
            val text = UMVideo(type.videoUrl)
            text.title=type.title
            text.description=type.description
            text.thumb=type.thumb?.let { toUMImage(it, context) }
            fail.withMedia(text)
        }else if(type is ShareText){
            // Plain text is attached with withText rather than withMedia.
            fail.withText(type.content)
        }else{
            return false
        }

        return true
    }
}
