/*
 * A bottom sheet dialog that reads its type, title and height from its arguments into
 * AppDialogModel, then fills the dialog with a header chosen by type and a detail fragment built
 * from a route. onReadArguments must run before onCreateContentView, because createDetailFragment
 * reads the stored extras. The "tag" header lets the user flip the model's state between "normal"
 * and "edit". Each state change is sent out as a "tagFragment" event. The model's pixel height
 * caps the sheet.
 */
package com.dorriza.app.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorriza.app.R
import com.dorriza.app.databinding.AppDialogAppBinding
import com.dorriza.app.databinding.AppDialogAppTopBinding
import com.dorriza.app.databinding.AppDialogTagTopBinding
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.getFragmentString
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.fragments.EmptyFragment
import com.dorriza.ui.dialog.BaseBottomDialog

open class AppDialog : BaseBottomDialog() {

    private val bindingDelegate = dataBinding<AppDialogAppBinding>(R.layout.app_dialog_app)
    val binding: AppDialogAppBinding by bindingDelegate

    val viewModel: AppDialogModel by viewModels()

    /**
     * Null until onReadArguments runs. While it stays null, createDetailFragment falls back to
     * EmptyFragment.
     */
    var extras: Bundle? = null
    var detailFragment: Fragment? = null


    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)

        // Kept in a field so subclasses can reach the fragment shown in the content area.
        detailFragment = createDetailFragment()

        // The container is shown and filled only when createTopView returns a view. A null result
        // leaves the container's visibility untouched.
        createTopView(binding.top, viewModel.type)?.let {
            binding.top.visibility = View.VISIBLE
            binding.top.addView(it)
        }

        // Each state change is forwarded with the new value. For example, the first tap on the tag
        // header's edit button sends state "edit".
        viewModel.stateField.observeField(this) {
            sendEvent("tagFragment", bundleOf("state" to it))
        }

        detailFragment?.let {
            // replace, not add, so a fragment already in R.id.content is removed first. commit()
            // is asynchronous, so the fragment attaches later.
            childFragmentManager.beginTransaction().apply {
                replace(R.id.content, it)
                commit()
            }
        }

        setMaxHeight(viewModel.height)
    }


    override fun onReadArguments(extras: Bundle) {
        super.onReadArguments(extras)
        this.extras = extras

        extras.also {
            val vm = viewModel
            // A missing type becomes "", which createTopView treats like any non-"tag" type.
            vm.type = it.getString("type", "") ?: ""
            // The title may be null. Both headers read it through the bound model.
            vm.titleField.set(it.getString("title"))
            // A missing "height" keeps the model's current value, the 400dp default.
            vm.height = it.getInt("height", vm.height)
        }
    }

    // Falls back to an empty fragment when no route is given or it cannot be resolved
    open fun createDetailFragment(): Fragment {

        // The route is read from the "detailPath" argument.
        val fragment = extras?.getString("detailPath", "")?.let {
            createFragmentFromRoute(it)
        } ?: EmptyFragment()

        return fragment

    }

    // Builds the header placed above the dialog content, depending on the dialog type
    open fun createTopView(viewGroup: ViewGroup, type: String): View? {
        var result: View? = null

        // Only the exact string "tag" gets the editable header. Every other value, including "",
        // gets the plain one.
        if (type == "tag") {

            val topContentBinding = DataBindingUtil.inflate<AppDialogTagTopBinding>(
                layoutInflater,
                R.layout.app_dialog_tag_top,
                viewGroup,
                false
            )

            // The state is toggled first and then read back, so the label names the next action.
            // In "edit" it shows app_complete; back in "normal" it shows app_edit.
            topContentBinding.edit.setThrottledClick {
                viewModel.toggleEditState()
                topContentBinding.edit.text = if (viewModel.stateField.get() == "normal") {
                    getFragmentString(R.string.app_edit)
                } else {
                    getFragmentString(R.string.app_complete)
                }

            }
            topContentBinding.back.setThrottledClick {
                dismiss()
            }

            // The model is bound so the header layout can read its fields, such as titleField.
            topContentBinding.model = viewModel
            result = topContentBinding.root
        } else {

            val topContentBinding = DataBindingUtil.inflate<AppDialogAppTopBinding>(
                layoutInflater,
                R.layout.app_dialog_app_top,
                viewGroup,
                false
            )

            topContentBinding.back.setThrottledClick {
                dismiss()
            }

            topContentBinding.model = viewModel
            result = topContentBinding.root
        }

        return result
    }

}
