/*
 * Shows tag groups as rows of tag chips taken from each group's tagList. In normal mode the user
 * selects tags; in edit mode the user adds and deletes tags and groups. The list comes from
 * TagModel.fetchTags. Each change goes through TagModel and is followed by reload() so the rows
 * are rebuilt. The string in tagModel.mode, set by the "tagFragment" event, drives both
 * tagModel.enabled and every chip's isEdit flag. Outside edit mode, the bottom action saves the
 * selected tags, posts "tagUpdate" with them as JSON and closes the page.
 */
package com.dorriza.app.ui.fragment.tag

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dorriza.app.BR
import com.dorriza.app.R
import com.dorriza.app.databinding.AppViewItemTagGroupBinding
import com.dorriza.app.databinding.AppViewTagBottomBinding
import com.dorriza.app.databinding.AppViewTagTopBinding
import com.dorriza.app.ktx.closeFragment
import com.dorriza.app.model.Tag
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.getColorRes
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.lifecycleLaunch
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.setForegroundColor
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.utils.toJson
import com.dorriza.ui.dialog.EditDialog
import com.dorriza.ui.fragment.list.BaseListFragment
import com.dorriza.ui.widget.LabelLayout

@Route(path = "/app/tag-page")
open class TagFragment : BaseListFragment<Tag>() {
    override suspend fun loadData(): Resource<List<Tag>> {
        return tagModel.fetchTags()
    }

    /**
     * Every row uses the same group layout whatever its position, which is what makes the cast in
     * bindItem hold.
     */
    override fun getItemViewType(position: Int, groupData: Tag): Int {
        return R.layout.app_view_item_tag_group
    }

    /**
     * viewModels() scopes one TagModel to this fragment, so the rows, the top view and the bottom
     * view all read and write the same state.
     */
    val tagModel: TagModel by viewModels()

    override fun bindItem(
        binding: ViewDataBinding,
        groupData: Tag,
        position: Int
    ) {
        super.bindItem(binding, groupData, position)
        // the group row's variable is its tag, not the list's item
        binding.setVariable(BR.tag, groupData)
        // After this cast, binding is smart-cast for the rest of the method, so labelLayout can be
        // reached directly.
        binding as AppViewItemTagGroupBinding
        val appViewItemTag = R.layout.app_view_item_tag
        val adapter = object : SimpleAdapter<Tag>() {
            override fun getLayoutId(position: Int, viewType: Int): Int {
                return appViewItemTag
            }

            override fun onBindData(binding: ViewDataBinding?, data: Tag, position: Int) {
                super.onBindData(binding, data, position)
                // a chip's variable is its tag, not the adapter's item
                binding?.setVariable(BR.tag, data)
            }
        }
        // A group with a null tagList gets an empty chip row instead of failing.
        adapter.setData(groupData.tagList ?: emptyList())
        // isEdit is recomputed from the current mode on every bind, so a mode change followed by
        // reload() redraws every chip. For example, mode "edit" sets isEdit true on all chips,
        // action chips included.
        adapter?.items?.forEach {
            it.isEdit = tagModel.mode.get() == "edit"
        }
        binding.labelLayout.setAdapter(adapter)
        binding.labelLayout.setOnItemClickListener(object : LabelLayout.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position indexes the same adapter list filled above, so it maps back to the
                // clicked chip.
                val tag = adapter.items.get(position)
                onTagItemClick(view, groupData, tag, position)
            }
        })
        adapter.notifyDataSetChanged()
    }

    /**
     * Handles four cases based on isAction and isEdit: delete the group, add a tag to the group,
     * delete a tag, or toggle a tag's selection.
     */
    open fun onTagItemClick(view: View, groupData: Tag, data: Tag, position: Int) {
        if (data.isAction) {
            // Disabling the chip blocks repeat taps while a dialog is open; the cancel and submit
            // callbacks enable it again.
            view.isEnabled = false
            if (data.isEdit) {
                val dialog: ConfirmationDialog =
                    createDialog(ConfirmationDialog::class)
                dialog.titleText = getStringRes(R.string.delete)
                dialog.remarkText = getStringRes(R.string.app_tag_group_delete_remark)
                dialog.confirmText = (
                    getStringRes(R.string.delete).setForegroundColor(Color.RED)
                )
                // Returning false keeps the dialog open. It is dismissed only after deleteTag
                // reports SUCCESS, so on any other status it stays on screen.
                dialog.submitCheck = {
                    view.isEnabled = true
                    lifecycleLaunch {
                        // Passing only the group deletes the whole group, unlike the two-argument
                        // call used for a single tag.
                        val resource = tagModel.deleteTag(groupData)
                        if (resource.status == SUCCESS) {
                            reload()
                            dialog.dismiss()
                        }
                    }
                    false
                }
                dialog.cancelCallback = { view.isEnabled = true }
                dialog.showDialog(childFragmentManager)
            } else {
                val dialog: EditDialog =
                    createDialog(EditDialog::class)
                dialog.title = getStringRes(R.string.app_tag_add_title)
                dialog.maxCount = 10
                dialog.cancelListener = { view.isEnabled = true }
                // The validator returns true as soon as addTag is started. reload() then runs
                // later, in the callback that addTag is given.
                dialog.validator = { text ->
                    tagModel.addTag(text, groupData.id) {
                        reload()
                    }
                    view.isEnabled = true
                    true
                }
                dialog.showDialog(childFragmentManager)
            }
        } else {
            if (data.isEdit) {
                view.isEnabled = false
                val dialog: ConfirmationDialog =
                    createDialog(ConfirmationDialog::class)
                dialog.titleText = getStringRes(R.string.delete)
                dialog.remarkText = getStringRes(R.string.app_tag_delete_remark)
                dialog.confirmText = (
                    getStringRes(R.string.delete).setForegroundColor(Color.RED)
                )
                dialog.submitCheck = {
                    view.isEnabled = true
                    lifecycleLaunch {
                        // Deletes just this tag, using the group id to say which group it belongs
                        // to.
                        val resource = tagModel.deleteTag(data, groupData.id)
                        if (resource.status == SUCCESS) {
                            reload()
                            dialog.dismiss()
                        }
                    }
                    false
                }
                dialog.cancelCallback = { view.isEnabled = true }
                dialog.showDialog(childFragmentManager)
            } else {
                // A plain chip flips its selection locally, reports the change to the model, and
                // reload() redraws the row.
                data.isSelect = !data.isSelect
                tagModel.syncSelect(data)
                reload()
            }
        }
    }

    override fun createBottomView(group: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<AppViewTagBottomBinding>(
            layoutInflater,
            R.layout.app_view_tag_bottom, group, false
        )
        binding.setTagModel(tagModel)
        binding.root.setBackgroundColor(getColorRes(R.color.backgroundSub))
        // In edit mode the action adds a tag group, otherwise it submits the selected tags
        binding.bottomText.setThrottledClick {
            // enabled is true only when mode is "edit", as set by the observer in initContent. In
            // that mode this button adds a group rather than saving.
            if (tagModel.enabled.get()) {
                val dialog: EditDialog = createDialog(EditDialog::class)
                dialog.title = getStringRes(R.string.app_tag_add_group_title)
                dialog.maxCount = 10
                dialog.validator = { text ->
                    tagModel.addTag(text) {
                        reload()
                    }
                    true
                }
                dialog.showDialog(childFragmentManager)
            } else {
                lifecycleLaunch {
                    // Flattens every group's tags and keeps the selected ones that are not action
                    // chips. For example, group A [x selected, add action] and group B [y
                    // unselected] give [x].
                    val list =
                        adapter?.items?.flatMap { it.tagList ?: emptyList() }
                            ?.filter { it.isSelect && !it.isAction }
                    val resource =
                        tagModel.saveTags(list)
                    if (resource.status == SUCCESS) {
                        // If adapter is null, list is null and so is the "tags" value sent here.
                        sendEvent("tagUpdate", bundleOf("tags" to list?.toJson()))
                        closeFragment()
                    }
                    // Only an ERROR status shows a toast; any status other than SUCCESS or ERROR
                    // leaves the page open without a message.
                    if (resource.status == ERROR) {
                        showToast(resource.message)
                    }
                }
            }
        }
        return binding.root
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        // Another screen switches the mode by sending "state"; reload() is needed so each chip's
        // isEdit is recomputed.
        observeEvent("tagFragment") { data ->
            val string = data.getString("state")
            tagModel.mode.set(string)
            reload()
        }
        // Keeps enabled in step with mode, so the bottom button's behaviour follows the current
        // mode.
        this.tagModel.mode.observeField(this) { value ->
            tagModel.enabled.set(value == "edit")
        }
        // Asks the model to refresh its data, then reloads the list so it is drawn from the model.
        this.tagModel.reloadData()
        reload()
        binding.root.setBackgroundColor(getColorRes(R.color.backgroundSub))
    }

    override fun createTopView(group: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<AppViewTagTopBinding>(
            layoutInflater,
            R.layout.app_view_tag_top, group, false
        )
        binding.setModel(tagModel)
        // Every change to the top view's editText reloads the list.
        this.tagModel.editText.observeField(this) {
            reload()
        }
        return binding.root
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // A missing key gives an empty string here, and a missing targetId gives 0 from getLong.
        this.tagModel.ownerId = extra.getString("solution", "")
        this.tagModel.tagType = extra.getString("tagType", "")
        this.tagModel.scope = extra.getString("targetType", "")
        this.tagModel.targetId = extra.getLong("targetId")
    }
}
