/*
 * Shows a user profile as a list of editable items and sends changes to the server in one of two
 * modes, chosen by whether the confirm button is visible. With the button hidden, each dialog
 * result or picked image is sent on its own as soon as it is chosen. With it visible, edits only
 * change the adapter's items until confirm is pressed; then required items are checked and the
 * info is either submitted or passed along with the local images being uploaded. The view model
 * holds the current user and builds the items, and `adapter.items` is the working copy that the
 * edit, update and submit methods read and change. `upManager` must be assigned before
 * `initContent` runs, because `initContent` registers the upload event and then wires the list.
 */
package com.dorriza.user.ui.fragment.edit

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.click
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.finish
import com.dorriza.base.ktx.logw
import com.dorriza.base.ktx.setMessage
import com.dorriza.base.ktx.setResult
import com.dorriza.base.ktx.showDialog
import com.dorriza.base.ktx.stringRes
import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.power.upload.registerEvent
import com.dorriza.base.power.upload.upload
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.adapter.simple.recyclerAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.ui.dialog.EditDialog
import com.dorriza.ui.dialog.picker.DatePickerDialog
import com.dorriza.ui.dialog.sex.SexDialog
import com.dorriza.ui.ktx.UploadState
import com.dorriza.ui.ktx.showUploadDialog
import com.dorriza.user.R
import com.dorriza.user.databinding.UserFragmentEditInfoBinding
import com.dorriza.user.databinding.UserViewEditUserItemBinding
import com.dorriza.user.model.UserInfoItem
import org.json.JSONObject
import java.util.Date

/**
 * Subclasses adjust the screen through the open hooks: item layout, extra keys, user source, item
 * builder, item check, upload and completion.
 */
open class UserEditInfoFragment : BaseFragment() {

    /**
     * Must be assigned before `initContent`, which calls `registerEvent` on it; reading it earlier
     * throws `UninitializedPropertyAccessException`.
     */
    lateinit var upManager: UploadManager

    val binding by dataBinding<UserFragmentEditInfoBinding>(com.dorriza.user.R.layout.user_fragment_edit_info)

    val viewModel: EditInfoModel by viewModels()

    val pictureHandler by lazy {
        PictureHandler.create(this)
    }

    /**
     * The binder casts every item binding to `UserViewEditUserItemBinding`, so a layout returned
     * by `itemLayoutId` must produce that binding or binding throws `ClassCastException`.
     */
    val adapter: RecycleAdapter<UserInfoItem> =
        recyclerAdapter(itemLayoutId()) { binding, data, position ->
            binding?.root?.click {
                if (data!!.canEdit) {
                    onItemClick(position, data)
                } else {
                    logw("该项为不可编辑项")
                }
            }
            val itemBinding = binding as UserViewEditUserItemBinding
            // Content that wraps to exactly two lines is aligned to the start; any other line
            // count keeps it aligned to the end.
            itemBinding.contentView.viewTreeObserver.addOnGlobalLayoutListener {
                if (itemBinding.contentView.lineCount == 2) {
                    itemBinding.contentView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                } else {
                    itemBinding.contentView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            }
        }

    open fun itemLayoutId(): Int = com.dorriza.user.R.layout.user_view_edit_user_item

    open fun extraKeys(): Array<String> = arrayOf()

    open fun currentUser(): BaseUser? = viewModel.getUser()

    open val canUpdateToServer: Boolean
        get() = true

    /**
     * Returns null for every index and name by default; `initPreView` hands it to the view model
     * as the item builder, so subclasses supply the real items here.
     */
    open fun makeUserInfoItem(
        i: Int,
        name: String
    ): UserInfoItem? {
        return null
    }

    /**
     * The anonymous `TypeToken` subclass captures the `BaseUser` type so that `loadUser` can
     * deserialize into it.
     */
    open fun getSelf(): LiveData<BaseUser> {
        //@formatter:off
        val type = object: TypeToken<BaseUser>(){}.type
        //@formatter:on

        return viewModel.loadUser(type)
    }

    /**
     * The builder is set before the first `buildItems`, and a cached user is placed first so the
     * list can fill before `getSelf` delivers a fresher one and the items are rebuilt.
     */
    fun initPreView(
        recyclerView: RecyclerView,
        updateButton: View
    ) {
        val linearLayout = LinearLayoutManager(context)
        linearLayout.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayout
        recyclerView.adapter = adapter
        viewModel.setupItemBuilder(this::makeUserInfoItem)
        currentUser()?.let { viewModel.self = it }
        viewModel.buildItems(extraKeys(), canUpdateToServer)

        // Each emission replaces the whole adapter list, so edits held only in `adapter.items` are
        // discarded when the items are rebuilt.
        viewModel.items.observe(this) { data ->
            adapter.items.clear()
            adapter.items.addAll(data)
            adapter.refresh()
        }
        getSelf().observe(this) { user ->
            if (user != null) {
                viewModel.self = user
                viewModel.buildItems(extraKeys(), canUpdateToServer)
            }
        }

        viewModel.getUpdateResult().observeResource(this) {
            onSuccess {
                onUserUpdateCompleted()
            }
        }

        // The submit handler is attached only if the button is visible at setup; in hidden mode
        // changes go out one by one through `changeInfo` and `selectImg`.
        if (updateButton.isVisible) {

            updateButton.click {
                val images = ArrayList<String>()
                adapter.items.forEach {
                    if (it.valueType.isImage() && it.value != null && !it.value.toString().startsWith("http")) {
                        images.add(it.value.toString())
                    }
                }
                val context = prepareUpdate(images)

                // A null context means the info was already submitted directly or a required item
                // failed its check; in both cases nothing is uploaded.
                if (context != null) {
                    uploadImgs(images.toTypedArray(), context)
                }
            }
        }
    }

    /**
     * Accepts every item by default, so `prepareUpdate` blocks nothing unless a subclass overrides
     * this.
     */
    open fun checkItem(userInfoItem: UserInfoItem): Boolean {
        return true
    }

    open fun onItemClick(position: Int, data: UserInfoItem) {
        if (data.valueType.isImage()) {
            // The key is stored before picking because the callback in `selectImg` uses
            // `currentTag` to find the item; request code 0 matches `requirePermissions` and
            // `onPermissionsGranted`.
            viewModel.currentTag = data.key
            if (hasPermissions(0)) {
                selectImg()
            } else {
                requestMissingPermissions()
            }
        }
        // Only these four keys open a dialog; any other key does nothing here.
        when (data.key) {
            "birthday" -> {
                val dialog = showDialog<DatePickerDialog>()
                // The value must be null, which falls back to the current date, or a `Date`; any
                // other type makes the cast throw.
                dialog.setSelectedDate(if (data.value == null) Date() else data.value as Date)
                dialog.setOnDatePicked { date ->
                    changeInfo(data.key, date)
                }
                dialog.showDialog(childFragmentManager)
            }
            "sex" -> {
                val dialog = showDialog<SexDialog> {
                    // A user with no sex yet passes -1, which the dialog reads as none given.
                    putInt("sex", data.value?.toString()?.toInt() ?: -1)
                }
                dialog.showDialog(childFragmentManager)
                dialog.callback = { sex ->
                    changeInfo(data.key, sex)
                }
            }
            "nickname" -> {
                val dialog = showDialog<EditDialog>()
                dialog.showDialog(childFragmentManager)
                dialog.title = stringRes(R.string.user_edit_ninename_title)
                dialog.hint = stringRes(R.string.user_edit_ninename_hint)
                dialog.maxCount = 15
                dialog.defaultText = data.value.toString()
                // The validator applies the text and always returns true, so any input within the
                // length limit (15 for nickname, 60 for intro) is accepted.
                dialog.validator = { name ->
                    changeInfo(data.key, name)
                    true
                }
            }
            "intro" -> {
                val dialog = showDialog<EditDialog>()
                dialog.showDialog(childFragmentManager)
                dialog.title = stringRes(R.string.user_edit_intro_title)
                dialog.hint = stringRes(R.string.user_edit_intro_hint)
                dialog.maxCount = 60
                dialog.defaultText = data.value.toString()
                dialog.validator = { name ->
                    changeInfo(data.key, name)
                    true
                }
            }
        }
    }

    /**
     * With the confirm button hidden each change is sent to the server right away,
     * otherwise it only updates the list until the user confirms.
     */
    fun changeInfo(key: String, newValue: Any) {
        // Only the first item with a matching key is changed; if no key matches, nothing happens.
        // In hidden mode the value and row change only inside the callback given to
        // `updateSingleInfo`.
        var index = 0
        for ((i, userInfoItem) in adapter.items.withIndex()) {
            if (userInfoItem.key != key) {
                continue
            }
            index = i
            if (binding.confirmButton.visibility == View.GONE) {
                viewModel.updateSingleInfo(userInfoItem, newValue) {
                    userInfoItem.value = newValue
                    adapter.notifyItemChanged(index)
                }
            } else {
                userInfoItem.value = newValue
                adapter.notifyItemChanged(index)
            }
            break
        }
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)

        when (requestCode) {
            0 -> {
                // Once the request-code-0 permissions are granted, the picker opens right away.
                selectImg()
            }
        }
    }

    override fun requirePermissions(requestCode: Int): Array<String> {
        return when (requestCode) {
            0 -> {
                // Request code 0 asks for storage read and camera; every other code asks for
                // nothing.
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            }
            else -> {
                arrayOf()
            }
        }
    }

    override fun initContent(
        container: ViewGroup,
        savedInstanceState: Bundle?
    ) {
        super.initContent(container, savedInstanceState)
        // The upload event must be registered on `upManager` before any upload is started from
        // this screen.
        upManager.registerEvent(EditUserUploadEvent)

        val recycler = binding.infoItems
        val updateButton = binding.confirmButton
        initPreView(recycler, updateButton)
    }

    fun selectImg() {
        pictureHandler.selectPicture(1, 1) { path ->
            if (path.isEmpty()) {
                return@selectPicture
            }
            val p = path[0]
            // In hidden mode the image is uploaded at once, with `isSingle` and the item key as
            // extras. The item shows the local path `p` only when the upload state is async or
            // success.
            if (!binding.confirmButton.isVisible) {
                val tag = upManager.upload(
                    p,
                    type = "user",
                    mode = "parallel",
                    event = "user_edit",
                    extra = JSONObject().apply {
                        put("isSingle", true)
                        put("key", viewModel.currentTag)
                    })

                upManager.showUploadDialog(tag, childFragmentManager, false) {
                    when (it) {
                        UploadState.async, UploadState.success -> {
                            updateUserInfoItem(viewModel.currentTag, p)
                        }
                        else -> {
                        }
                    }
                }
            } else {
                // With confirm visible, the picked image lands on the image item whose key
                // was set on click.
                editUserInfoItem(viewModel.currentTag) { info ->
                    info.value = p
                }
            }

        }
    }

    /**
     * @param key ps. 缺乏一些判断 用户传递错误的键值对
     */
    fun updateUserInfoItem(
        key: String,
        value: Any
    ) {
        editUserInfoItem(key) {
            it.value = value
        }
    }

    fun editUserInfoItem(
        key: String,
        call: (UserInfoItem) -> Unit
    ) {
        // Runs `call` on the first item whose key matches. If none matches, `index` stays 0 and
        // row 0 is redrawn unchanged.
        var index = 0

        for ((i, userInfoItem) in adapter.items.withIndex()) {
            if (userInfoItem.key == key) {
                call(userInfoItem)
                index = i
                break
            }
        }

        adapter.notifyItemChanged(index)
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        permissions: Array<String>
    ) {
        super.onPermissionsDenied(requestCode, permissions)

        when (requestCode) {
            0 -> {
                // Only a denial of request code 0 shows the storage hint.
                setMessage(getString(R.string.user_permission_read_storage_fail_hint))
            }
        }
    }

    /**
     * Runs when the update result observed in `initPreView` succeeds: it sets RESULT_OK and closes
     * the host.
     */
    open fun onUserUpdateCompleted() {
        setResult(Activity.RESULT_OK)
        finish()

    }

    /**
     * Returns the upload context when every required item passes [checkItem] and local images
     * still need uploading; otherwise submits the info directly if every required item passes
     * and returns null.
     */
    fun prepareUpdate(urls: List<String>): JSONObject? {

        // Only items marked necessary are checked; the first failing one blocks the submit and the upload.
        var flagCanUpdate = true

        for (item in adapter.items) {
            if (!item.necessary) {
                continue
            }
            if (checkItem(item)) {
                continue
            }
            flagCanUpdate = false
            break
        }

        // The map is built even when a check failed, but in that case it is not used.
        val params = viewModel.buildUpdateMap(adapter.items)

        // When local images are pending, the info is not submitted here; the params travel as
        // upload context and the caller uploads, provided every required item passed checkItem.
        return when {
            // With one local image and all checks passing, the params come back as upload context.
            // With no images they are submitted and null is returned; if a check fails, null is
            // returned and nothing is sent.
            urls.isNotEmpty() && flagCanUpdate -> {
                JSONObject(params)
            }
            flagCanUpdate -> {
                viewModel.submitUpdate(params)
                null
            }
            else -> null
        }
    }

    open fun uploadImgs(urls: Array<String>, context: JSONObject) {
        // All local paths go into a single upload tagged with the params as extra.
        val tag = upManager.upload(
            *urls,
            type = "user",
            mode = "parallel",
            event = "user_edit",
            extra = context
        )
        upManager.showUploadDialog(tag, childFragmentManager) { state ->
            when (state) {
                UploadState.async, UploadState.success -> {
                    // On async or success the screen closes directly, without
                    // `onUserUpdateCompleted`, so RESULT_OK is not set on this path.
                    finish()
                }
                else -> {
                }
            }
        }
    }

}
