/*
 * Shows role categories as an expandable list grouped by parent, and hands the tapped category
 * back to the hosting activity. On every resume, data comes from CreateRoleModel.loadCategories,
 * is handed to the adapter, and the list is refreshed half a second later. Picking a child sets
 * RESULT_OK with "code" and "name" extras and closes the fragment.
 */
package com.dorriza.role.ui.fragment.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.closeFragment
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.fragmentString
import com.dorriza.base.ktx.launchOnLifecycle
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.Group
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.recyclerview.ExpandSupRecyclerAdapter
import com.dorriza.role.R
import com.dorriza.role.databinding.RoleFragmentCategoryBinding
import com.dorriza.role.model.RoleCategoryItem
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/role/role-category-page")
@AndroidEntryPoint
class RoleCategoryFragment : Hilt_RoleCategoryFragment() {

    private val createRoleModel by viewModels<CreateRoleModel>()
    override fun getTitle(): String = fragmentString(R.string.role_category_title)

    private val binding by dataBinding<RoleFragmentCategoryBinding>(R.layout.role_fragment_category)

    override fun onResume() {
        super.onResume()
        reload()
    }

    /**
     * Groups and children are both RoleCategoryItem, which is why getItem can cast any row to that
     * type.
     */
    private val eAdapter = object : ExpandSupRecyclerAdapter<RoleCategoryItem, RoleCategoryItem>() {
        // Builds a group entry from the child's parent name, icon and parent code. Children whose
        // built groups match in isSameGroup share one header.
        override fun toGroup(data: RoleCategoryItem): RoleCategoryItem {
            return RoleCategoryItem(data.parentName, data.parentIcon, data.parentCode)
        }

        override fun getItem(position: Int): RoleCategoryItem {
            return items[position] as RoleCategoryItem
        }

        override fun isSameGroup(
            group: Group<RoleCategoryItem, RoleCategoryItem>,
            groupData: RoleCategoryItem,
        ): Boolean {
            // Groups match on code alone, so two parents with the same code but different names
            // merge into one header.
            return group.group?.code == groupData.code
        }

        override fun bindChild(
            viewBinding: ViewDataBinding,
            groupPosition: Int,
            childPosition: Int,
            item: RoleCategoryItem,
        ) {
            super.bindChild(viewBinding, groupPosition, childPosition, item)
            // The click is throttled against rapid repeat taps before the result is set and the
            // fragment closed.
            viewBinding.root.setThrottledClick {
                requireActivity().setResult(
                    Activity.RESULT_OK, Intent()
                        .putExtra("code", item?.code)
                        .putExtra("name", item?.name)
                )
                closeFragment()
            }
        }

        // Returns a layout resource id as the view type, so every child row uses the item layout
        // and every group row uses the group layout below.
        override fun getPosition(groupPosition: Int, childPosition: Int): Int {
            return R.layout.role_view_item_category
        }

        override fun getGroupViewType(groupPosition: Int): Int {
            return R.layout.role_view_item_category_group
        }

    }

    /**
     * This runs on every onResume, so returning to the screen fetches the list again. On failure
     * the adapter keeps its old data and the message is toasted.
     */
    private fun reload() {
        launchOnLifecycle {
            val res = createRoleModel.loadCategories()
            if (res.status == SUCCESS) {
                eAdapter.setData(res.data ?: emptyList())
                // The full refresh runs 500 ms after setData and is posted on the root view's
                // message queue.
                binding.root.postDelayed({
                    eAdapter.notifyDataSetChanged()
                }, 500)
            } else {
                showToast(res.message)
            }
        }
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        // The list is set up once when the content is created, while its data arrives later
        // through reload.
        binding.list.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.list.adapter = eAdapter
    }

}
