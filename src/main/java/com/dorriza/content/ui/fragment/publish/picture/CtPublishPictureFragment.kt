/*
 * Edits and publishes a picture post: a horizontal list of picture paths ending in an add slot, a
 * text field with user and topic mentions, and address and category pickers. The view model's
 * uploadedImages holds the paths with an empty string last as the add slot. The adapter's items
 * are filled from that list, so both must be changed together. On submit, checkInput gates the
 * post. If imageUrls and uploadedImages differ in size, the non-empty paths go to UploadManager
 * along with the model's picture JSON; otherwise addImages calls publishPicture directly.
 * onCreateContentView wires the views, drag, observers and click listeners.
 */
package com.dorriza.content.ui.fragment.publish.picture

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.refresh
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.openRouteForResultFromFragmentDefaults
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.setLayoutRes
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.power.upload.observePicture
import com.dorriza.base.power.upload.upload
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.components.AndroidBug5497Workaround
import com.dorriza.base.utils.gson
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.components.PublishItemMoveCallback
import com.dorriza.content.databinding.ContentViewItemPublishPictureBinding
import com.dorriza.content.model.Address
import com.dorriza.content.model.ContentCategory
import com.dorriza.content.model.Topic
import com.dorriza.content.model.TopicDecor
import com.dorriza.content.ui.fragment.publish.CtPublishModel
import com.dorriza.content.utils.EditUtils
import com.dorriza.ui.delegate.FindViewDelegate
import com.dorriza.ui.ktx.hideLoading
import com.dorriza.ui.ktx.showLoading
import com.dorriza.ui.ktx.showUploadDialog
import com.dorriza.ui.ktx.UploadState
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.onBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Open so subclasses can override checkInput, onClick and createLayoutManager.
 */
@Route(path = "/content/publish-picture-page")
@AndroidEntryPoint
open class CtPublishPictureFragment : Hilt_CtPublishPictureFragment() {
    /**
     * Uploads pending local pictures on submit and drives the upload dialog.
     */
    @Inject
    lateinit var upManager: UploadManager

    /**
     * Supplies a topic that is inserted as a mention when the view is created; a null topic adds
     * nothing.
     */
    @Inject
    lateinit var topicDecor: TopicDecor

    /**
     * Layout is registered at construction rather than inflated here.
     */
    init {
        setLayoutRes(R.layout.content_fragment_publish_picture)
    }

    /**
     * Scoped to this fragment and holds all draft state: title, text, mentions, topics, pictures,
     * address and category.
     */
    val publishModel: CtPublishModel by viewModels()

    /**
     * Null until onCreateContentView builds it; long-press drag goes through ?. so it does nothing
     * before then.
     */
    var itemTouchHelper: ItemTouchHelper? = null

    /**
     * Each view may be null, so every use below goes through ?.
     */
    val recyclerView by findFragmentView<RecyclerView>(R.id.content_list)
    val atUserView by findFragmentView<View>(R.id.content_at_user)
    val atTopicView by findFragmentView<View>(R.id.content_at_topic)
    val submitView by findFragmentView<View>(R.id.content_submit)
    val editText by findFragmentView<EditText>(R.id.content_edit_content)
    val addressView by findFragmentView<TextView>(R.id.content_add_address)
    val categoryView by findFragmentView<TextView>(R.id.content_add_category)

    /**
     * Created on first use by the picker or the preview.
     */
    val picHandler: PictureHandler by lazy {
        PictureHandler.create(this)
    }

    /**
     * Items are copies of uploadedImages entries, not the same list, so removals must touch both
     * lists.
     */
    val adapter: RecycleAdapter<String> = object :
        RecycleAdapter<String>() {
        override fun getViewType(position: Int, item: String?): Int {
            return R.layout.content_view_item_publish_picture
        }

        override fun bindItem(binding: ViewDataBinding, item: String?, position: Int) {
            super.bindItem(binding, item, position)
            // Items must never be null; a null item throws here.
            val data = item!!
            val bind = binding as ContentViewItemPublishPictureBinding
            // An empty entry is the "add picture" slot
            if (data.isEmpty()) {
                bind.pictureImage.visibility = View.GONE
                bind.addImage.visibility = View.VISIBLE
                bind.deleteImage.visibility = View.GONE
            } else {
                bind.addImage.visibility = View.GONE
                bind.deleteImage.visibility = View.VISIBLE
                bind.pictureImage.visibility = View.VISIBLE
            }

            // Hide the trailing add slot once the list is full
            if (this.items.size == 10 && position == this.items.size - 1) {
                bind.root.visibility = View.GONE
            } else {
                bind.root.visibility = View.VISIBLE
            }

            bind.addImage.setThrottledClick {
                // The last element (the add slot) is dropped so the picker only gets real paths as
                // its selection. The picked result then replaces the whole list rather than
                // appending to it.
                val selectedPath = publishModel.uploadedImages
                    .subList(0, publishModel.uploadedImages.size - 1)
                    .toTypedArray()
                picHandler.selectPicture(9, 1, selectedPath) {
                    if (it.isNotEmpty()) {
                        replacePictures(it.toList())
                    }
                }
            }

            bind.pictureImage.setOnLongClickListener {
                // Uses the position captured at bind time; if the adapter has no cached holder for
                // it, no drag starts.
                val vh = this.getCachedViewHolder(position)
                if (vh != null) {
                    itemTouchHelper?.startDrag(vh)
                }
                true
            }

            bind.pictureImage.setThrottledClick {
                // Opens the preview at this adapter position within previewImages.
                picHandler.previewPicture(publishModel.previewImages.toTypedArray(), position)
            }

            bind.deleteImage.setThrottledClick {
                // imageUrls is only pruned when its size equals the item count. remove drops the
                // first equal entry in each list, so a duplicated path loses one copy per tap.
                if (publishModel.imageUrls.size == this.items.size) {
                    publishModel.imageUrls.remove(data)
                }
                this.items.remove(data)
                publishModel.uploadedImages.remove(data)
                this.refresh()
            }
        }
    }


    /**
     * Records the topic in the model and inserts a mention into the text field; null does nothing.
     */
    fun onTopicPicked(topic: Topic?) {
        topic?.let { topic ->
            publishModel.topics.add(topic)
            editText?.let { EditUtils.insertTopicMention(it, topic) }
        }
    }

    /**
     * Checks run in order: title, body text, category. The first failure shows its hint and
     * returns false.
     */
    open fun checkInput(): Boolean {
        return when {
            publishModel.description.get().isNullOrEmpty() -> {
                showToast(getString(R.string.content_publish_title_hint))
                false
            }
            editText?.text.isNullOrEmpty() -> {
                showToast(getString(R.string.content_publish_content_hint))
                false
            }
            publishModel.category.get() == null -> {
                showToast(getStringRes(R.string.content_category_hint))
                false
            }
            else -> true
        }
    }

    open fun onClick() {
        atUserView?.setThrottledClick {
            val route = buildPagePath("/content/user-select-page")
            // Only RESULT_OK with a BaseUser extra counts; the user is stored and mentioned by
            // nickname and id.
            openRouteForResultFromFragmentDefaults(route) { result ->
                if (result.resultCode == RESULT_OK) {
                    val user = result.data?.getSerializableExtra("user")
                    if (user is BaseUser) {
                        publishModel.atUsers.add(user)
                        editText?.let {
                            EditUtils.insertUserMention(it, user.nickname, user.id.toString())
                        }
                    }
                }
            }
        }

        atTopicView?.setThrottledClick {
            val route = buildPagePath("/content/topic-select-page")
            openRouteForResultFromFragmentDefaults(route) { result ->
                if (result.resultCode == RESULT_OK) {
                    val topic = result.data?.getSerializableExtra("topic")
                    // A missing or non-Topic extra becomes null and is ignored by onTopicPicked.
                    onTopicPicked(topic as? Topic)
                }
            }
        }

        addressView?.setThrottledClick {
            // The result code is not checked. When the extra is missing, Gson returns null for a
            // null string, so the label falls back to its default.
            openRouteForResultFromFragmentDefaults(buildPagePath("/project/search-address-page")) { res ->
                val address = gson().fromJson(
                    res.data?.getStringExtra("address"), Address::class.java
                )
                // A latitude of -200 means no address was picked
                if (address != null && address.lat != -200.0) {
                    addressView?.text = address.name
                    publishModel.address.set(address)
                } else {
                    addressView?.setText(R.string.content_add_address)
                }
            }
        }

        categoryView?.setThrottledClick {
            openRouteForResultFromFragmentDefaults(buildPagePath("/content/category-select-page")) { res ->
                val category = res.data?.getSerializableExtra("category") as? ContentCategory
                if (category != null) {
                    categoryView?.text = category.name
                    publishModel.category.set(category)
                } else {
                    categoryView?.setText(R.string.content_category)
                    publishModel.category.set(null)
                }
            }
        }

        // The 1000 throttle keeps repeated taps from starting two submissions.
        submitView?.setThrottledClick(1000) {
            if (checkInput()) {
                // The text, mentions included, is copied into the model only at submit time.
                publishModel.content = editText?.text
                showLoading()
                // Local pictures still need uploading before publishing
                if (publishModel.imageUrls.size != publishModel.uploadedImages.size) {
                    // Example: uploadedImages [a, b, ""] gives waitPathList [a, b].
                    val waitPathList = publishModel.uploadedImages
                        .filter { it.isNotEmpty() }.let { ArrayList(it) }

                    // If only the add slot is left there is nothing to upload, so the user is
                    // warned and the loading shown above is hidden.
                    if (waitPathList.isEmpty()){
                        hideLoading()
                        showToast(getString(R.string.content_publish_picture_hint))
                        return@setThrottledClick
                    }

                    // Paths upload in parallel, and the model's picture JSON travels as the extra.
                    val taskId = upManager.upload(
                        *waitPathList.toTypedArray(),
                        type = "content",
                        mode = "parallel",
                        event = "publish_picture",
                        extra = publishModel.toPictureJson()
                    )
                    // The page closes on a success or async upload state; any other state leaves
                    // it open.
                    upManager.showUploadDialog(taskId, childFragmentManager) {
                        if (it == UploadState.success || it == UploadState.async)
                            this.finishFragment()
                    }
                } else {
                    // Counts already match, so nothing is appended; addImages either publishes or
                    // warns when there are no URLs.
                    addImages(arrayOf())
                }
            }
        }
    }

    /**
     * Default is a horizontal linear list; subclasses may swap it.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    /**
     * An empty array adds nothing, so this only publishes the URLs already held and warns when
     * there are none.
     */
    fun addImages(newImages: Array<String>) {
        if (newImages.isNotEmpty()) {
            publishModel.imageUrls.addAll(newImages)
        }
        if (publishModel.imageUrls.isEmpty()) {
            showToast(getString(R.string.content_publish_picture_hint))
            return
        }
        publishModel.publishPicture()
    }

    /**
     * uploadedImages must already hold the add slot, or the insert index is -1 and throws.
     * Example: [""] plus [a, b] becomes [a, b, ""]. The whole list, slot included, is then
     * appended to the adapter, so callers clear the adapter items first.
     */
    fun appendPictures(list: List<String>) {
        // Insert before the trailing add slot
        publishModel.uploadedImages
            .addAll(publishModel.uploadedImages.size - 1, list)
        adapter.items.addAll(publishModel.uploadedImages)
        adapter.refresh()
    }

    /**
     * The cap uses the current uploadedImages size. Example: with only the slot (size 1), 12
     * picked paths are cut to 9, while 5 are kept as they are.
     */
    fun clampPictures(list: List<String>) = list.run {
        if (size + publishModel.uploadedImages.size > 10) {
            subList(0, 10 - publishModel.uploadedImages.size)
        } else {
            this
        }
    }

    /**
     * Resetting to the single add slot before clamping caps the list at 9 pictures plus the slot.
     */
    fun replacePictures(pictures: List<String>) {
        publishModel.uploadedImages.clear()
        publishModel.uploadedImages.add("")
        adapter.items.clear()
        appendPictures(clampPictures(pictures))
    }

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)

        // The touch helper is built before the list is set up so it can be attached to the
        // RecyclerView below. A dropped picture's new place is copied to the model's list, which
        // preview and upload read.
        itemTouchHelper = ItemTouchHelper(PublishItemMoveCallback(adapter) {
            publishModel.uploadedImages.apply { clear(); addAll(adapter.items) }
        })
        // Binds the view model to the binding that owns the submit view.
        onBinding(R.id.content_submit) {
            setVariable(BR.model, publishModel)
        }
        // Registers the publish-picture upload event with the upload manager.
        upManager.observePicture(PublishPictureEvent)
        // Applies the layout workaround to the host activity.
        AndroidBug5497Workaround.assistActivity(this.activity)
        val layoutManager = this.createLayoutManager()
        recyclerView?.apply {
            this.layoutManager = layoutManager
            this.adapter = this@CtPublishPictureFragment.adapter
            itemTouchHelper?.attachToRecyclerView(this)
        }
        onClick()

        // Inserts the injected topic, if any, once listeners and views are ready.
        onTopicPicked(topicDecor.topic)
        // Any publish result hides the loading indicator; only success shows the toast and closes
        // the page.
        publishModel.observePicture().observeResource(this) {
            hideLoading()
            onSuccess {
                showToast(getStringRes(R.string.content_publish_success))
                finishFragment()
            }
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // A null list leaves only the add slot. These paths are not clamped, so more than nine
        // pass through.
        val paths = extra.getStringArrayList("publishPicturePath")
        publishModel.uploadedImages.clear()
        publishModel.uploadedImages.add("")
        appendPictures(paths?.toMutableList() ?: emptyList())
    }

}
