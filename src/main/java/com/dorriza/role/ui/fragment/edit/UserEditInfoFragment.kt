/*
 * Shows a user's profile fields as a list of rows and lets editable rows be changed through
 * pickers, text dialogs or image selection. The view model supplies the user and builds the rows.
 * initPreView connects the list, the model's LiveData and the confirm button, and initContent
 * calls it after registering the upload event. When the model is enabled, the confirm button is
 * hidden and each change is saved or uploaded at once. Otherwise changes stay on the rows until
 * confirm, which checks required rows and then either submits the field map or uploads local
 * images with that map attached.
 */
package com.dorriza.role.ui.fragment.edit

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.setFragmentResult
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.ktx.toast
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.power.upload.registerEvent
import com.dorriza.base.power.upload.upload
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.role.R
import com.dorriza.role.databinding.RoleFragmentEditUserInfoBinding
import com.dorriza.role.databinding.RoleViewEditUserItemBinding
import com.dorriza.role.model.SysUser
import com.dorriza.role.model.UserInfoItem
import com.dorriza.ui.dialog.EditDialog
import com.dorriza.ui.dialog.picker.AddressPickerDialog
import com.dorriza.ui.dialog.picker.DatePickerDialog
import com.dorriza.ui.dialog.sex.SexDialog
import com.dorriza.ui.ktx.UploadState
import com.dorriza.ui.ktx.showUploadDialog
import org.json.JSONObject
import java.util.Date

open class UserEditInfoFragment : BaseFragment() {

    val binding by dataBinding<RoleFragmentEditUserInfoBinding>(R.layout.role_fragment_edit_user_info)

    /**
     * Must be assigned before initContent runs, because initContent calls registerEvent on it
     * first; reading it earlier throws for an uninitialized lateinit.
     */
    lateinit var upManager: UploadManager

    val entityModel by viewModels<EditInfoModel>()

    val handler by lazy { PictureHandler.create(this) }

    /**
     * Read once when the adapter is built, so every row in the list uses this one layout.
     */
    @get:LayoutRes
    open val itemLayoutId: Int
        get() = R.layout.role_view_edit_user_item

    /**
     * Single-view-type adapter whose rows react to clicks only when the item is editable.
     */
    val adapter: RecycleAdapter<UserInfoItem> =
        object : RecycleAdapter<UserInfoItem>() {
            // 布局在创建适配器时确定
            private val layoutId = itemLayoutId

            override fun getViewType(position: Int, item: UserInfoItem?): Int {
                return layoutId
            }

            override fun bindItem(
                binding: ViewDataBinding,
                item: UserInfoItem?,
                position: Int
            ) {
                super.bindItem(binding, item, position)
                item ?: return
                binding.root.setThrottledClick {
                    if (item.canEdit) {
                        onItemClick(position, item)
                    } else {
                        logDebug("该项为不可编辑项")
                    }
                }
                // The cast throws unless the item layout produces a RoleViewEditUserItemBinding,
                // so an overriding itemLayoutId must keep that binding type.
                binding as RoleViewEditUserItemBinding
                // After each layout pass, a label that wraps to exactly two lines is aligned to
                // the start; any other line count is aligned to the end.
                binding.firstTextView.viewTreeObserver.addOnGlobalLayoutListener {
                    if (binding.firstTextView.lineCount == 2) {
                        binding.firstTextView.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                    } else {
                        binding.firstTextView.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                    }
                }
            }
        }

    open fun getUser(): SysUser? {
        return entityModel.currentUser()
    }

    open fun getSelf(): LiveData<SysUser> {
        return entityModel.getUserInfo(object : TypeToken<SysUser>() {}.type)
    }

    /**
     * Writes a new value into the row with the given key, choosing between saving now and keeping
     * the change local.
     */
    fun changeInfo(key: String, newValue: Any) {
        if (entityModel.enabled) {//如果查看的是自己的信息，则直接更新视图和保存
            var lastIndex = 0
            for ((index, t) in adapter.items.withIndex()) {
                if (t.key == key) {
                    if (binding.confirm.isGone) {
                        // With the confirm button hidden, the change goes through updateSingleInfo
                        // and the row value is set only in its callback. With the button shown,
                        // the value is set locally and sent later on confirm.
                        entityModel.updateSingleInfo(t, newValue) {
                            t.value = newValue
                            adapter.notifyItemChanged(lastIndex)
                        }
                    } else {
                        t.value = newValue
                        adapter.notifyItemChanged(lastIndex)
                    }
                    lastIndex = index
                    break
                }
            }
        } else {
            // When the model is not enabled, the row is updated directly through updateItemByKey.
            updateUserInfoItem(key, newValue)
        }
    }

    /**
     * Both values are passed to loadItems each time rows are rebuilt; the defaults are no upload
     * keys and single upload.
     */
    open val uploadKeys: Array<String>
        get() = emptyArray()
    open val isSingleUpload: Boolean
        get() = true

    fun initPreView(recyclerView: RecyclerView, updateButton: View) {
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@UserEditInfoFragment.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@UserEditInfoFragment.adapter
        }
        // The hook must be registered before loadItems runs. A subclass row from makeUserInfoItem
        // wins, and a null result falls back to the model's createItem.
        entityModel.onBuildItem { i, name -> makeUserInfoItem(i, name) ?: entityModel.createItem(i, name) }

        // A user already held by the model builds rows at once, without waiting for getSelf to
        // emit.
        getUser()?.let {
            entityModel.self = it
            entityModel.loadItems(uploadKeys, isSingleUpload)
        }

        // Each emission replaces the whole adapter list rather than merging into it.
        entityModel.getItems().observe(this) {
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.refresh()
        }
        // Every non-null user from getSelf becomes the model's user and rebuilds all rows,
        // replacing any local edits.
        getSelf().observe(this) {
            //收到内容消息则自动更新
            if (it != null) {
                entityModel.self = it
                entityModel.loadItems(uploadKeys, isSingleUpload)
            }
        }
        entityModel.getResult().observe(this) {
            if (it?.status == SUCCESS) {
                finishWithSuccess()
            }
        }

        // Visibility is read when initPreView runs, which is before initContent sets
        // confirm.isGone, so the click listener depends on the layout's starting visibility.
        if (updateButton.isVisible) {
            updateButton.setThrottledClick {
                val images = ArrayList<String>()
                adapter.items.forEach {
                    if (it.valueType.isImage()) {
                        // Image values already starting with "http" are skipped; only other
                        // values, such as local paths, are collected for upload.
                        if (!it.value.toString().startsWith("http")) {
                            images.add(it.value.toString())
                        }
                    }
                }
                buildUploadParams(images)?.let {
                    uploadImgs(images.toTypedArray(), it)
                }
            }
        }
    }

    /**
     * 校验必填项是否有效
     */
    open fun isItemValid(userInfoItem: UserInfoItem): Boolean {
        return true
    }

    /**
     * Returns the field map as JSON only when there are images and every required row is valid.
     * With no images it submits the map directly and returns null. If any required row fails, it
     * returns null and sends nothing.
     */
    private fun buildUploadParams(images: List<String>): JSONObject? {
        var isAllNecessarySet = true
        for (item in adapter.items) {
            if (item.necessary) {
                if (!isItemValid(item)) {
                    isAllNecessarySet = false
                    break
                }
            }
        }

        val userInfo = entityModel.buildUpdateMap(adapter.items)
        if (images.isNotEmpty() && isAllNecessarySet) {
            return JSONObject(userInfo)
        } else {
            if (isAllNecessarySet) {
                entityModel.submitData(userInfo)
                return null
            }
        }
        return null
    }

    open fun uploadImgs(list: Array<String>, obj: JSONObject) {
        // The JSON of field values rides along as the upload's extra data.
        val task = upManager.upload(*list, type = "user", mode = "parallel", event = "user_edit", extra = obj)
        upManager.showUploadDialog(task, childFragmentManager) {
            when (it) {
                UploadState.async,
                UploadState.success,
                -> {
                    // Closes on async or success without setting a fragment result, unlike
                    // finishWithSuccess.
                    finishFragment()
                }
                else -> {}
            }
        }
    }

    /**
     * Returning null lets the model's createItem build the row.
     */
    open fun makeUserInfoItem(position: Int, name: String): UserInfoItem? {
        return null
    }

    fun updateUserInfoItem(key: String, value: Any) {
        updateItemByKey(key) {
            it.value = value
        }
    }

    /**
     * Runs body on the first row whose key matches and notifies that position. If nothing matches,
     * body is not called and position 0 is still notified.
     */
    fun updateItemByKey(key: String, body: (item: UserInfoItem) -> Unit) {
        var lastIndex = 0
        for ((index, t) in adapter.items.withIndex()) {
            if (t.key == key) {
                body(t)
                lastIndex = index
                break
            }
        }
        adapter.notifyItemChanged(lastIndex)
    }


    open fun finishWithSuccess() {
        setFragmentResult(Activity.RESULT_OK, null)
        finishFragment()
    }

    /**
     * canEdit is checked again here because subclasses or other callers can reach this without
     * passing through the adapter's check.
     */
    open fun onItemClick(position: Int, data: UserInfoItem) {
        if (data.canEdit) {
            if (data.valueType.isImage()) {
                // Stores the row key so selectImg, which may run later after a permission grant,
                // knows which row gets the picture.
                entityModel.currentValue = data.key
                // Request code 0 matches the storage and camera set in requirePermissions, and
                // onPermissionsGranted resumes with selectImg.
                if (hasPermissions(0)) {
                    selectImg()
                } else {
                    requestMissingPermissions()
                }
            }
            // Only these five keys open a dialog; any other key, image rows included, does nothing
            // more here.
            when (data.key) {
                "city" -> {
                    // Province, city and area are joined with no separator, e.g. "A", "B", "C"
                    // becomes "ABC".
                    createDialog(AddressPickerDialog::class).apply {
                        setOnSelected { province, city, area ->
                            changeInfo(data.key, "$province$city$area")
                        }
                        showDialog(this@UserEditInfoFragment.childFragmentManager)
                    }
                }
                "birthday" -> {
                    // A non-null value that isn't a Date makes this cast throw; a null value
                    // starts the picker on the current date.
                    val selectedDate = data.value as Date? ?: Date()
                    createDialog(DatePickerDialog::class).apply {
                        setSelectedDate(selectedDate)
                        setOnDatePicked {
                            changeInfo(data.key, it)
                        }
                        showDialog(this@UserEditInfoFragment.childFragmentManager)
                    }
                }
                "sex" -> {
                    // The value's text must parse as an Int or toInt throws; a missing value
                    // passes -1.
                    createDialog(SexDialog::class, arguments = {
                        putInt("sex", data.value?.toString()?.toInt() ?: -1)
                    }).apply {
                        showDialog(this@UserEditInfoFragment.childFragmentManager)
                        callback = {
                            changeInfo(data.key, it)
                        }
                    }
                }
                "nickname" -> {
                    val defaultName = data.value?.toString() ?: ""
                    createDialog(EditDialog::class).apply {
                        showDialog(this@UserEditInfoFragment.childFragmentManager)
                        title = stringOf(R.string.role_user_edit_ninename_title)
                        hint = stringOf(R.string.role_user_edit_ninename_hint)
                        maxCount = 15
                        defaultText = defaultName
                        // Always returns true after saving, so the dialog accepts any text within
                        // the 15-character limit.
                        validator = {
                            changeInfo(data.key, it)
                            true
                        }
                    }
                }
                "intro" -> {
                    val defaultName = data.value?.toString() ?: ""
                    createDialog(EditDialog::class).apply {
                        showDialog(this@UserEditInfoFragment.childFragmentManager)
                        title = stringOf(R.string.role_user_edit_intro_title)
                        hint = stringOf(R.string.role_user_edit_intro_hint)
                        // Same flow as nickname, but with a 60-character limit.
                        maxCount = 60
                        defaultText = defaultName
                        validator = {
                            changeInfo(data.key, it)
                            true
                        }
                    }
                }
            }
        }
    }

    private fun selectImg() {
        handler.selectPicture(1, 1) {
            // A cancelled or empty selection leaves every row unchanged.
            if (it.isNullOrEmpty()) return@selectPicture
            val imagePath = it.get(0)
            // With the confirm button shown, the path is kept on the row of the recorded key and
            // uploaded on confirm. Otherwise it is uploaded at once under the recorded key, and the
            // row is updated once the upload is async or done.
            if (binding.confirm.isVisible) {
                updateItemByKey(entityModel.currentValue) {
                    it.value = imagePath
                }
            } else {
                val task = upManager.upload(
                    imagePath,
                    type = "user",
                    mode = "parallel",
                    event = "user_edit",
                    extra = JSONObject().apply {
                        // Marks the upload as a single-field change and names the target row key
                        // for the upload's receiver.
                        put("isSingle", true)
                        put("key", entityModel.currentValue)
                    })
                upManager.showUploadDialog(task, childFragmentManager, false) {
                    when (it) {
                        UploadState.async,
                        UploadState.success -> {
                            // The local path, not a remote address, is shown on the row once the
                            // upload is async or done.
                            updateUserInfoItem(entityModel.currentValue, imagePath)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * 拍照权限处理
     */
    override fun requirePermissions(requestCode: Int): Array<String> {
        // Only request code 0 needs permissions; every other code gets an empty array.
        if (requestCode == 0) {
            return arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
        return arrayOf()
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        if (requestCode == 0) {
            selectImg()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, permissions: Array<String>) {
        super.onPermissionsDenied(requestCode, permissions)
        if (requestCode == 0) {
            // Only denial for picture selection shows a message; other request codes are ignored.
            val msg = getString(R.string.role_user_permission_read_storage_fail_hint)
            toast(msg)
        }
    }


    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // Registered before initPreView, so the event is in place before any upload can start from
        // the list or buttons.
        upManager.registerEvent(EditUserUploadEvent)

        binding.run {
            initPreView(infoItems, confirm)
            // Hides confirm whenever the model is enabled, which switches changeInfo and selectImg
            // to immediate saving.
            binding.confirm.isGone = entityModel.enabled
        }

    }
}
