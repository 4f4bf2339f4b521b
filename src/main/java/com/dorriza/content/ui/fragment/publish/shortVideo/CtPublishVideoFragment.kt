/*
 * A screen for publishing a short video. It takes a video path from its arguments, keeps it as the
 * first entry of publishModel.uploadedImages, measures the video's duration and uses Glide to grab
 * one frame, which it saves as a JPEG and sets as publishModel.cover. Picker pages for users,
 * topics, address, category and QA fill publishModel, and user and topic picks also insert
 * mentions into the text field. On submit, input is checked first. If both cover and video are
 * http URLs it publishes directly; otherwise it uploads both and closes through the upload dialog.
 * topicDecor and upManager are lateinit and must be set before initContent runs.
 */
package com.dorriza.content.ui.fragment.publish.shortVideo

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.openRouteForResultFromFragmentDefaults
import com.dorriza.base.ktx.popFragment
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.power.upload.registerEvent
import com.dorriza.base.power.upload.upload
import com.dorriza.base.ui.components.AndroidBug5497Workaround
import com.dorriza.base.utils.getGson
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.components.ContentEditWatcher
import com.dorriza.content.model.Address
import com.dorriza.content.model.ContentCategory
import com.dorriza.content.model.Topic
import com.dorriza.content.model.TopicDecor
import com.dorriza.content.ui.fragment.publish.CtPublishModel
import com.dorriza.content.ui.fragment.publish.picture.PublishVideoEvent
import com.dorriza.content.utils.EditUtils
import com.dorriza.ui.ktx.UploadState
import com.dorriza.ui.ktx.bindFragment
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.hideLoading
import com.dorriza.ui.ktx.showUploadDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
@Route(path = "/content/publish-video-page")
open class CtPublishVideoFragment : Hilt_CtPublishVideoFragment() {
    /**
     * The model shared with the submit view's binding and with every picker callback below; it
     * carries all publish state.
     */
    val publishModel: CtPublishModel by viewModels()
    val pictureHandler by lazy { PictureHandler.create(this) }

    val submitView:View?  by findFragmentView<View>(R.id.content_submit)
    val contentEditView: EditText?  by findFragmentView<EditText>(R.id.content_edit_content)
    val atUserView:View?  by findFragmentView<View>(R.id.content_at_user)
    val atTopicView:View?  by findFragmentView<View>(R.id.content_at_topic)
    val addressView:TextView?  by findFragmentView<TextView>(R.id.content_add_address)
    val coverView:ImageView?  by findFragmentView<ImageView>(R.id.content_cover)
    val categoryView:TextView?    by findFragmentView<TextView>(R.id.content_add_category)
    val qaView:TextView? by findFragmentView<TextView>(R.id.content_qa)
    /**
     * Must be assigned before initContent, which registers PublishVideoEvent on it; the submit
     * path later uploads through it.
     */
    lateinit var upManager: UploadManager
    /** Hands the picked video to the upload as it is (nothing else sets a listener). */
    private var listener: CtPublishVideoListener? = object : CtPublishVideoListener() {
        override fun uploadVideo(path: String, callback: (String) -> Unit) = callback(path)
    }

    lateinit var topicDecor: TopicDecor
    /**
     * Holds the raw "ids" string from the QA page. Whether it is null or empty decides if the QA
     * page is opened fresh or with updateData=true.
     */
    var videoIds: String? = null

    init {
        setContentLayout(R.layout.content_fragment_publish_video)
    }

    /**
     * A missing "publishVideoPath" gives an empty string. Clearing first leaves the video as the
     * only entry, so index 0 is the video for both submit and the cover click. The first cover is
     * the frame at 1 second.
     */
    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        val videoPath = extra.getString("publishVideoPath", "")
        publishModel.uploadedImages.clear()
        publishModel.uploadedImages.add(videoPath)
        loadVideoCover(videoPath,1f)
        // the retriever's milliseconds, sent in seconds (Content.duration)
        publishModel.duration = getVideoDurationOf(videoPath) / 1000
    }
    /**
     * Returns milliseconds from the retriever's duration tag, e.g. "65000" gives 65000, which
     * onReceiveArguments turns into 65 seconds (integer division, so 65999 also gives 65). Paths
     * starting with "http" use the URL overload with an empty header map. Any other path is parsed
     * as a Uri and read through the fragment's context.
     */
    fun getVideoDuration(video: String):Int {
        val mmr = MediaMetadataRetriever()
        if (video.startsWith("http")) {
            mmr.setDataSource(video, HashMap())
        } else {
            mmr.setDataSource(context,Uri.parse(video))
        }
        val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val duration = durationStr!!.toInt()
        /* 时间/毫秒 */
        mmr.release()
        Log.e("TAG", "getVideoDuration: $duration")
        return duration
    }

    /**
     * Mentions for the decorating topic are inserted before the listeners are bound. The submit
     * view gets publishModel as its binding variable.
     */
    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        insertTopic(topicDecor.topic)
        bindClickListeners()
        AndroidBug5497Workaround.assist(activity)
        bindFragment(R.id.content_submit) {
            it.setVariable(BR.model, publishModel)
        }
        upManager.registerEvent(PublishVideoEvent)
        // When a linked mention is deleted from the text, the first user or topic whose id string
        // equals the link id is dropped, keeping atUsers and topics in line with the text.
        contentEditView?.let {
            ContentEditWatcher(it)
                .setLinkListener{
                (id,type) ->
                    if(type == "user") {
                        publishModel.atUsers.firstOrNull { it.id.toString() == id }
                            ?.let { publishModel.atUsers.remove(it) }
                    }else if(type == "topic"){
                        publishModel.topics.firstOrNull { it.id.toString() == id }?.let { publishModel.topics.remove(it) }
                    }
            }
        }
        // Only the direct-publish path (updateCoverAndVideo) triggers this. Loading is hidden on
        // every emission, and only success toasts and closes the screen.
        publishModel.observeShortVideo().observeResource(this) {
            hideLoading()
            onSuccess {
                showToast(getStringRes(R.string.content_publish_success)
                )
                popFragment(this@CtPublishVideoFragment)
            }
        }


    }

    /**
     * An open hook, so subclasses can replace how the duration is measured without touching
     * getVideoDuration.
     */
    open fun getVideoDurationOf(pathVideo: String): Int {
        return getVideoDuration(pathVideo)
    }

    /**
     * Each picker is opened as a route for a result. Only the callback changes publishModel, so
     * backing out leaves state as it was, except for address and category, whose labels are reset.
     */
    open fun bindClickListeners() {
        atUserView?.setThrottledClick {
            openRouteForResultFromFragmentDefaults("/content/user-select-page".buildPagePath()) { r ->
                if (r.resultCode == Activity.RESULT_OK) {
                    // A result that is not a BaseUser is ignored. Otherwise the user is kept for
                    // publishing and shown as a mention carrying its id.
                    val user = r.data?.getSerializableExtra("user") as? BaseUser
                    user?.let {
                        publishModel.atUsers.add(it)
                        contentEditView?.let { edit -> EditUtils.insertUserMention(edit, it.nickname, user.id.toString()) }
                    }
                }
            }
        }

        atTopicView?.setThrottledClick {
            openRouteForResultFromFragmentDefaults("/content/topic-select-page".buildPagePath()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val topic = result.data?.getSerializableExtra("topic") as? Topic
                    insertTopic(topic)
                }
            }
        }

        // A null extra makes Gson return null. An address whose lat is exactly -200.0 is handled
        // the same way: the label is reset, but publishModel.address keeps its last value.
        addressView?.setThrottledClick {
            openRouteForResultFromFragmentDefaults("/project/search-address-page".buildPagePath()) { result ->
                val json = getGson()
                    .fromJson(result.data?.getStringExtra("address"), Address::class.java)
                if (json != null && json.lat != -200.0) {
                    addressView?.text = json.name
                    publishModel.address.set(json)
                } else {
                    addressView?.setText(R.string.content_add_address)
                }
            }
        }

        categoryView?.setThrottledClick {
            openRouteForResultFromFragmentDefaults("/content/category-select-page".buildPagePath()) { result ->
                (result.data?.getSerializableExtra("category") as? ContentCategory)?.let {
                    categoryView?.text = it.name
                    publishModel.category.set(it)
                }?: apply {
                    categoryView?.setText(R.string.content_category)
                    publishModel.category.set(null)
                }
            }
        }

        // Uses a 10000 throttle interval, longer than the other views' default. The
        // shared-preferences flag below is set on every submit that passes validation, whichever
        // branch runs and whatever the outcome.
        submitView?.setThrottledClick(10000L) {
            if (!validatePublishInput()) return@setThrottledClick
            publishModel.content = contentEditView?.text
            // videoPath is compared as it stands before this submit. Only the upload branch copies
            // uploadedImages[0] into it.
            if (isRemoteCoverAndVideo(publishModel.cover.get() ?: "", publishModel.videoPath)) {
                // Empty strings leave cover and videoPath unchanged, so the already-remote values
                // are published as they are.
                updateCoverAndVideo("", "")
            } else {
                publishModel.videoPath = publishModel.uploadedImages[0]
                listener?.uploadVideo(publishModel.videoPath) {
                    // The cover path comes first, then the path from the listener. The !! holds
                    // because validatePublishInput has already rejected an empty cover.
                    showUploadDialog(upManager.upload(*arrayOf(publishModel.cover.get()!!, it), type = "content", mode = "parallel", event = "publish_video", extra = publishModel.toVideoJson()))
                }
            }
            val sharedPreferences: SharedPreferences? = activity?.getSharedPreferences("refreshPublishContent",Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor? = sharedPreferences?.edit()
            editor?.putBoolean("isRefresh",true)
            editor?.apply()
        }

        coverView?.setThrottledClick {
            // Re-reads the same video at the time the handler returns, converted to float seconds
            // (e.g. 3 gives the frame at 3 s).
            val videoPath = publishModel.uploadedImages[0]
            pictureHandler.onPathChosen(videoPath) {
                try {
                    loadVideoCover(videoPath,it.toFloat())
                } catch (e: Exception) {
                }
            }
        }
        qaView?.setThrottledClick {
            // The first visit opens the QA page plain. Later visits pass updateData=true. Either
            // way a RESULT_OK replaces title and contentIds.
            if(videoIds.isNullOrEmpty()){
                openRouteForResultFromFragmentDefaults("/uo/qa-edit-page".buildPagePath()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        publishModel.title.set(result.data?.getIntExtra("qa",0).toString())
                        videoIds = result.data?.getStringExtra("ids")
                        // Ids arrive joined by ", ", e.g. "12, 34" becomes contentIds [12, 34]
                        // after the old list is cleared.
                        val strings = videoIds?.split(", ")
                        publishModel.contentIds?.clear()
                        strings?.forEach {
                            // 将每s元素转换为Long类型并添加到contentIds列表中
                            publishModel.contentIds?.add(it.toLong())
                        }
                        Log.e("TAG", "onClick3333: ${ publishModel.contentIds?.size }", )
                    }
                }
            }else{
                val bundleOf = bundleOf("updateData" to true)

                openRouteForResultFromFragmentDefaults("/uo/qa-edit-page".buildPagePath(),b=bundleOf) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        publishModel.title.set(result.data?.getIntExtra("qa",0).toString())
                        videoIds = result.data?.getStringExtra("ids")
                        // Here an empty or missing "ids" result clears contentIds and leaves
                        // videoIds empty, so the next click opens the page fresh again.
                        if(videoIds.isNullOrEmpty()) {
                            publishModel.contentIds?.clear()
                        } else{
                            Log.e("TAG", "onClick1223: $videoIds", )
                            val strings = videoIds?.split(", ")
                            publishModel.contentIds?.clear()
                            strings?.forEach {
                                publishModel.contentIds?.add(it.toLong())
                            }
                        }
                        Log.e("TAG", "onClick4444: ${ publishModel.contentIds?.size }", )
                    } }
            }
        }
    }

    /**
     * A null topic is ignored. No duplicate check is made, so picking the same topic twice adds it
     * twice.
     */
    private fun insertTopic(topic: Topic?) {
        topic?.let {
            publishModel.topics.add(it)
            contentEditView?.let { edit -> EditUtils.insertTopicMention(edit, it) }
        }
    }

    /**
     * Checks run in order: text, cover, category. The first failure shows its hint and stops the
     * rest.
     */
    open fun validatePublishInput(): Boolean {
        if (contentEditView?.text.isNullOrEmpty()) {
            val message = getString(R.string.content_publish_content_hint)
            showToast(message)
            return false
        }

        if (publishModel.cover.get().isNullOrEmpty()) {
            val string = getString(R.string.content_publish_cover_hint)
            showToast(string)
            return false
        }
        if (publishModel.category.get() == null ) {
            showToast(getStringRes(R.string.content_category_hint))
            return false
        }

        return true
    }

    open fun isRemoteCoverAndVideo(cover: String, video: String) :Boolean{
        return cover.startsWith("http") && video.startsWith("http")
    }

    /**
     * Closes the screen only on UploadState.async or success. Other states keep it open, so the
     * user can retry.
     */
    private fun showUploadDialog(upFeature:String){
        upManager.showUploadDialog(upFeature,childFragmentManager){
            if(it == UploadState.async || it == UploadState.success){
                popFragment(this@CtPublishVideoFragment)
            }
        }
    }
    /**
     * Each argument overrides its field only when non-empty, then the model publishes. Its result
     * arrives through the observer set up in initContent.
     */
    fun updateCoverAndVideo(cover:String, video:String){
        if(video.isNotEmpty()){
            publishModel.videoPath = video
        }
        if(cover.isNotEmpty()){
            publishModel.cover.set(cover)
        }
        publishModel.publishShortVideo()
    }

    /**
     * i is seconds. Glide's frame option takes microseconds, so 1f becomes 1,000,000 and 2.5f
     * becomes 2,500,000.
     */
    fun loadVideoCover(videoPath: String, i: Float) {
        Glide.with(this)
            .setDefaultRequestOptions(
                RequestOptions()
                    .frame((i*1000000).toLong())
                    .centerCrop()
                // 设置视频封面离第几帧的时间
            )
            .asBitmap()
            .load(videoPath)
            .into(object : CustomTarget<Bitmap>() {
                // Each ready frame is shown, then written as a full-quality JPEG under
                // externalCacheDir/publish with a timestamped name, so every reload makes a new
                // file. Only after the write succeeds is publishModel.cover set. If it fails, the
                // old cover stays.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        coverView?.setImageBitmap(resource)
                        val directory = File("${context?.externalCacheDir}/publish")
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }
                        val videoCoverPath = "${directory.absolutePath}${File.separator}publish_video_cover_${System.currentTimeMillis()}.jpg"
                        val fos = FileOutputStream(videoCoverPath)
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                        fos.close()
                        logError("videoCover:$videoCoverPath")
                        publishModel.cover.set(videoCoverPath)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


}
