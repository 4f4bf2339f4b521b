/*
 * Turns the app's share models into WeChat SendMessageToWX requests, fetching and shrinking images
 * where needed. makeShareType is the entry point: given a scene, it launches a coroutine in the
 * activity's lifecycle scope, maps each ShareType subtype to a WeChat media object, and passes the
 * built request, or null when nothing can be sent, to the body callback. buildRequest wraps the
 * media object in a message and fills its thumbnail through loadImageBytes. loadImageBytes takes
 * the image from an http URL (getImage over the shared OkHttp client), from a URI (toShareUri,
 * then decode), or from raw bytes. compressBitmap is the common step that fits JPEG output under a
 * byte limit.
 */
package com.dorriza.wechat.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Movie
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dorriza.base.ktx.getAppId
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.loadBitmap
import com.dorriza.base.model.share.MiniType
import com.dorriza.base.model.share.ShareImage
import com.dorriza.base.model.share.ShareMini
import com.dorriza.base.model.share.ShareMusic
import com.dorriza.base.model.share.ShareText
import com.dorriza.base.model.share.ShareType
import com.dorriza.base.model.share.ShareVideo
import com.dorriza.base.model.share.ShareWeb
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.utils.MimeTypes
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMusicObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.utils.d
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

object ShareContent {
    /**
     * One OkHttp client, shared by every getImage call.
     */
    private val client = ApiManager.createOkHttpClient()

    /**
     * Encodes at quality 100 first and keeps the result if it already fits maxSize; otherwise it
     * resets the stream and re-encodes at ever lower quality until the bytes fit.
     */
    fun Bitmap.compressBitmap(maxSize: Int): ByteArray {
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        var options = 90
        while (stream.toByteArray().size > maxSize) {
            stream.reset()
            if (options <= 0) break
            this.compress(Bitmap.CompressFormat.JPEG, options, stream)
            // Quality falls by 10 above 10 and by 1 from 10 down, giving 90, 80, …, 10, 9, …, 1.
            options -= if (options <= 10) 1 else 10
        }
        return stream.toByteArray()
    }

    fun toShareUri(context: Context, path: String): Uri {
        val fileUri = if (path.startsWith("content://")) {
            Uri.parse(path)
        } else {
            FileProvider.getUriForFile(
                context, "${context.getAppModel2().getAppId()}.wxfileProvider",
                File(path)
            )
        }
        // Both branches grant the WeChat package read access, so it can open the URI.
        context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return fileUri
    }

    /**
     * Does a blocking GET on the IO dispatcher and returns null on an IOException or a
     * non-successful status. Otherwise the result is JPEG bytes compressed to maxSize, or null
     * when BitmapFactory cannot decode the body.
     */
    suspend fun getImage(url: String, maxSize: Int): ByteArray? {
        return withContext(Dispatchers.IO) {
            val response = try {
                client.newCall(Request.Builder().run {
                    get()
                    url(url)
                    build()
                }).execute()
            } catch (e: IOException) {
                return@withContext null
            }
            if (response.isSuccessful) {
                val contentType = response.header("Content-Type")
                // The Content-Type is mapped to a file extension, and only an extension containing
                // "gif" takes the Movie path.
                val contentMimeType = MimeTypes.getExtensionForMimeType(contentType)
                if (contentMimeType?.contains("gif") == true) {
                    val decodeStream = response.body?.byteStream()
                    val decodeMovie = Movie.decodeStream(decodeStream)
                    val bitmap =
                        Bitmap.createBitmap(
                            decodeMovie.width(),
                            decodeMovie.height(),
                            Bitmap.Config.ARGB_8888
                        )
                    val canvas = Canvas(bitmap)
                    // setTime is never called, so the frame drawn is the movie's initial one, and
                    // the GIF is shared as a still JPEG.
                    decodeMovie.draw(canvas, 0F, 0F)
                    canvas.save()
                    bitmap.compressBitmap(maxSize)
                } else {
                    val decodeStream = response.body?.byteStream()
                    val bitmap = BitmapFactory.decodeStream(decodeStream)
                    bitmap?.compressBitmap(maxSize)
                }
            } else {
                null
            }
        }
    }

    /**
     * A null scene yields body(null) at once. If the activity reference is null or cleared,
     * nothing is launched and body is never called.
     */
    fun makeShareType(context: Context, scene: Int?, type: ShareType, activity: SoftReference<FragmentActivity>?, body: (SendMessageToWX.Req?) -> Unit) {
        if (scene == null) {
            body(null)
            return
        }
        val fragmentActivity = activity?.get()
        // The block waits until the activity's lifecycle is at least CREATED, and it runs inside
        // the coroutine, so body is invoked asynchronously.
        fragmentActivity?.lifecycleScope?.launchWhenCreated {
            when (type) {
                is ShareImage -> {
                    // A URL image is downloaded with a 25 MiB budget (26,214,400 bytes). When
                    // there is no URL or the download returns null, the model's byteArray is used.
                    val thumbData: ByteArray? = type.url?.let {
                        getImage(it, 25 * 1024 * 1024)
                    } ?: type.byteArray
                    body(
                        buildRequest(
                            context,
                            scene,
                            WXImageObject(thumbData).apply {
                                // When a URI is present, imagePath is set to a share URI that
                                // WeChat has been granted read access to.
                                type.uri?.let {
                                    imagePath = toShareUri(context, it.toString()).toString()
                                }
                            },
                            image = type.thumb,
                            transaction = "image"
                        )
                    )
                }


                is ShareWeb -> {
                    body(
                        buildRequest(
                            context,
                            scene,
                            WXWebpageObject(type.url),
                            type.title,
                            type.description,
                            type.thumb,
                            "web"
                        )
                    )
                }

                is ShareMusic -> {
                    val music = WXMusicObject()
                    music.musicDataUrl = type.musicUrl
                    music.musicUrl = type.mTargetUrl
                    body(
                        buildRequest(
                            context,
                            scene,
                            music,
                            type.title,
                            type.description,
                            type.thumb,
                            "music"
                        )
                    )
                }

                is ShareMini -> {
                    if (type.type == MiniType.QQMini) {
                        //QQ消灭小程序目前还不支持
                        body(null)
                        return@launchWhenCreated
                    }
                    // The mini-program fields are copied one to one from the ShareMini model.
                    val miniProgram = WXMiniProgramObject().also {
                        it.webpageUrl = type.webUrl
                        it.path = type.path
                        it.userName = type.appId
                        it.miniprogramType = type.miniprogramType
                    }
                    body(
                        buildRequest(
                            context,
                            scene,
                            miniProgram,
                            type.title,
                            type.description,
                            type.thumb,
                            "miniProgram"
                        )
                    )
                }

                is ShareVideo -> {
                    body(
                        buildRequest(
                            context,
                            scene,
                            WXVideoObject().apply {
                                videoUrl = type.videoUrl
                            }, type.title, type.description, type.thumb, transaction = "video"
                        )
                    )
                }

                is ShareText -> {
                    body(
                        buildRequest(
                            context,
                            scene,
                            WXTextObject(type.content),
                            transaction = "text"
                        )
                    )
                }

                else -> body(null)
            }
        }
    }

    /**
     * Builds the message and request in one pass. The thumbnail is loaded only when image is
     * non-null, which makes this suspend because loading may download. The scene and transaction
     * label are copied onto the request unchanged.
     */
    suspend fun buildRequest(
        context: Context,
        scene: Int,
        mediaObject: WXMediaMessage.IMediaObject,
        title: String? = null,
        description: String? = null,
        image: ShareImage? = null,
        transaction: String? = null
    ): SendMessageToWX.Req {
        return WXMediaMessage(mediaObject).apply {
            this.description = description
            this.title = title
            this.thumbData = image?.let {
                loadImageBytes(it, context, mediaObject)
            }
        }.let { message ->
            SendMessageToWX.Req().apply {
                this.transaction = transaction
                this.message = message
                this.scene = scene
            }
        }
    }

    //加载缩略图
    private suspend fun loadImageBytes(
        it: ShareImage,
        context: Context,
        mediaObject: WXMediaMessage.IMediaObject
    ): ByteArray? {
        // Source precedence is an http URL, then a URI, then the model's byteArray.
        var thumb: ByteArray? = null
        // The thumbnail byte budget depends on the media type: 128 KiB (131072 bytes) when d.a
        // accepts it, otherwise 64 KiB (32 * 1024 * 2 = 65536 bytes).
        val size = if (d.a(mediaObject.type())) {
            128 * 1024
        } else {
            32 * 1024 * 2
        }
        // The prefix check also matches https URLs.
        if (it.url?.startsWith("http") == true) {
            // This returns directly, so a failed download gives a null thumbnail instead of
            // falling back to byteArray.
            return getImage(it.url!!, size)
        } else if (it.uri != null) {
            thumb = toShareUri(context, it.uri.toString()).loadBitmap(context).compressBitmap(size)
        }
        // Used when there is no URI either, or when nothing else set thumb.
        thumb = thumb ?: it.byteArray
        return thumb
    }
}
