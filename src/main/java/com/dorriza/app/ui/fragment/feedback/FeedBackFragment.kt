/*
 * Lets the user write feedback text and pick up to nine pictures, then sends them. The picture
 * strip's adapter and the activity-scoped FeedbackModel share a Uri list whose last entry is an
 * empty placeholder, shown as the add tile. Picking or deleting a picture changes that list, and
 * the adapter is refilled from it. Submitting goes through ClickHandler to the model. Text-only
 * feedback is posted by the model itself, while pictures go through UploadManager with the form as
 * a JSON extra, which the registered FeedbackUploadEvent receives.
 */
package com.dorriza.app.ui.fragment.feedback

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.app.R
import com.dorriza.app.components.DividerDecoration
import com.dorriza.app.databinding.AppFragmentFeedbackBinding
import com.dorriza.app.databinding.AppViewItemFeedPicBinding
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.finish
import com.dorriza.base.ktx.getDimension2
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.toast
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.gson
import com.dorriza.base.power.upload.upload
import com.dorriza.ui.ktx.UploadState
import com.dorriza.ui.ktx.showUploadDialog
import java.lang.ref.SoftReference
import javax.inject.Inject
import org.json.JSONObject

open class FeedBackFragment : BaseFragment() {
    /**
     * Shared with the host activity, so the text and pictures outlive this fragment's view.
     */
    val viewModel: FeedbackModel by activityViewModels()
    val binding: AppFragmentFeedbackBinding by dataBinding(R.layout.app_fragment_feedback)

    val handler: PictureHandler by lazy {
        PictureHandler.create(this)
    }

    @Inject
    lateinit var manager: UploadManager

    private val adapter = object : RecycleAdapter<Uri>() {

        override fun getViewType(position: Int, data: Uri?): Int {
            return R.layout.app_view_item_feed_pic
        }

        override fun bindItem(viewBinding: ViewDataBinding, item: Uri?, position: Int) {
            super.bindItem(viewBinding, item, position)
            // Removal below is by value, so data is the Uri this row was bound with, or Uri.EMPTY
            // when the item was null.
            val data = item ?: Uri.EMPTY
            viewBinding as AppViewItemFeedPicBinding
            viewBinding.container.apply {
                layoutParams.width = context.getDimension2(R.dimen.app_feedback_img_size).toInt()
                layoutParams.height = layoutParams.width
            }
            viewBinding.picFrame.setThrottledClick {
                // Code 0 is the only request code that onPermissionsGranted answers by opening the
                // picker.
                if (hasPermissions(0))
                    selectPicture()
                else
                    requestMissingPermissions()
            }
            // Hide the trailing add item once the list is full
            if (items.size == 10 && position == items.size - 1) {
                // Nine pictures plus the placeholder make 10 items, so the add tile at index 9 is
                // hidden.
                viewBinding.root.visibility = View.GONE
            } else {
                viewBinding.root.visibility = View.VISIBLE
            }
            viewBinding.deleteView.setOnClickListener {
                notifyItemRemoved(position)
                if (viewModel.pictures.size == items.size)
                    viewModel.pictures.remove(data)
                items.remove(data)
                viewModel.pictures.remove(data)
                refresh()
            }
        }

    }

    override fun onPermissionsGranted(code: Int) {
        super.onPermissionsGranted(code)
        if (code == 0) {
            selectPicture()
        }
    }

    /**
     * Returns the same storage and camera permissions whatever the code.
     */
    override fun requirePermissions(code: Int): Array<String> {
        return arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    private fun selectPicture() {
        // Passes the current pictures as strings, with the filter dropping empty ones such as the
        // placeholder's. The picker's result then replaces the whole list through setPictures.
        handler.selectPicture(
            9,
            1,
            viewModel.pictures.map { it.toString() }.filter { it.isNotEmpty() }.toTypedArray()
        ) { it ->
            setPictures(it.map { Uri.parse(it) }.toTypedArray())
        }
    }

    private fun addPictures(pics: List<Uri>) {
        // Inserts before the last index so the placeholder stays at the end. For example, with
        // only the placeholder, size - 1 is 0 and the pictures go in front of it.
        viewModel.pictures.addAll(viewModel.pictures.size - 1, pics)
        // The adapter keeps its own list, so it is cleared and refilled from the model's list
        // after each change.
        adapter.items.clear()
        adapter.items.addAll(viewModel.pictures)
        adapter.refresh()
    }


    private fun limitPictures(pics: List<Uri>): List<Uri> {
        var retPics = pics
        // The placeholder is counted too, so after setPictures leaves one entry, 10 - 1 = 9 slots
        // remain. Picking 12 pictures gives a toast and keeps only the first 9.
        val remainingNumber = 10 - viewModel.pictures.size
        if (pics.size + viewModel.pictures.size > 10) {
            toast(getStringRes(R.string.app_feedback_img_max))
            retPics = pics.subList(0, remainingNumber)
        }
        return retPics
    }

    fun setPictures(pics: Array<Uri>) {
        // Starts over from the placeholder alone, because the picker returns the whole selection,
        // not just additions.
        viewModel.pictures.clear()
        viewModel.pictures.add(Uri.EMPTY)
        adapter.items.clear()
        addPictures(limitPictures(pics.toList()))
    }

    override fun getTitle(): String {
        return getStringRes(R.string.app_feedback_title)
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        binding.setClickHandler(ClickHandler(this))
        binding.setModel(viewModel)
        adapter.items.clear()
        adapter.items.addAll(viewModel.pictures)
        // Registers the handler whose event name matches the event given in upload, so the form is
        // sent after the images are up.
        manager.addAfterUploadEvent(FeedbackUploadEvent)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Fires once the length reaches the limit, for example at 500 characters with the
                // model's default, and formats that limit into the tip.
                if ((s?.length ?: 0) >= viewModel.maxLength.get()) {
                    val message =
                        String.format(this@FeedBackFragment.getStringRes(R.string.app_count_max_tips),viewModel.maxLength.get())
                    toast(message)
                }
            }

        })
        val layoutManagerY = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val dividerDecoration =
            DividerDecoration(requireContext(), RecyclerView.HORIZONTAL, ColorDrawable(ContextCompat.getColor(requireContext(), R.color.white)))
        dividerDecoration.setDividerWidth(4)
        binding.picRecycler.layoutManager = layoutManagerY
        binding.picRecycler.addItemDecoration(dividerDecoration)
        binding.picRecycler.adapter = adapter
    }



    /**
     * Holds the fragment only through a SoftReference, so each call reads it again and does
     * nothing once it has been cleared.
     */
    class ClickHandler(feedback: FeedBackFragment) {

        val feedbackRef = SoftReference<FeedBackFragment>(feedback)

        fun onClickSubmit(view: View) {
            feedbackRef.get()?.viewModel?.feedBack { pictures ->
                if (pictures.isEmpty()) {
                    feedbackRef.get()?.finish()
                } else {
                    feedbackRef.get()
                        ?.upload(pictures.map { it.toString() })
                }
            }
        }
    }

    fun upload(imgs: List<String>) {
        val feedForm = viewModel.form
        // The form, already filled by FeedbackModel.feedBack, travels as JSON in the upload's
        // extra instead of being posted here.
        val content = gson().toJson(feedForm)
        val tasks =
            manager.upload(*imgs.toTypedArray(), type = "app", mode = "parallel", event = "app_feedback", extra = JSONObject(content))
        manager.showUploadDialog(tasks, childFragmentManager, true) {
            when (it) {
                // Only success or async closes the screen; any other state leaves it open.
                UploadState.success, UploadState.async -> {
                    finish()
                }
                else -> {
                }
            }
        }
    }
}
