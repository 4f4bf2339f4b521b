/*
 * Shows a list of joinable roles under a big-title header and switches the user to the tapped
 * role. The list comes from RoleSelectModel.getIds through loadData, and reload is called on every
 * resume. A tap passes the row's id to RoleManager.checkOut, whose boolean result either leaves
 * for the main page or shows a login error.
 */
package com.dorriza.role.ui.fragment.roleselect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.getColorCompat
import com.dorriza.base.ktx.getStringCompat
import com.dorriza.base.ktx.launchInLifecycle
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showLoginError
import com.dorriza.base.ktx.toPage
import com.dorriza.role.R
import com.dorriza.role.components.RoleManager
import com.dorriza.role.databinding.RoleViewBigTitleBinding
import com.dorriza.role.model.JoinRoleItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Route(path = "/role/role-select-page")
@AndroidEntryPoint
open class RoleSelectFragment : Hilt_RoleSelectFragment<JoinRoleItem>() {
    val viewModel by viewModels<RoleSelectModel>()

    @Inject
    lateinit var manager: RoleManager

    override suspend fun loadData() = viewModel.getIds()
    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        // Applies the secondary background to the parent container after the base class has set up
        // the content.
        parent.setBackgroundColor(requireContext().getColorCompat(R.color.backgroundSub))
    }

    override fun createTopView(group: ViewGroup?): View {
        // Inflated with attachToRoot false, so the caller decides where the header goes; only its
        // root view is returned.
        val view = DataBindingUtil.inflate<RoleViewBigTitleBinding>(layoutInflater, R.layout.role_view_big_title, group, false)
        view.titleView.text = getStringCompat(R.string.role_select_id_title)
        return view.root
    }

    /**
     * Every row uses the same join layout, whatever its position or item.
     */
    override fun getItemViewType(position: Int, item: JoinRoleItem): Int = R.layout.role_view_item_join

    override fun bindItem(binding: ViewDataBinding, data: JoinRoleItem, position: Int) {
        super.bindItem(binding, data, position)
        val view: View = binding.root
        // Each bound row captures its own item's id for the click handler.
        view.setThrottledClick { loginToRole(data.id) }
    }

    override fun getTitle(): String = ""

    /**
     * Subclasses may override where to go after a successful switch.
     */
    open fun leave() {
        toPage("/project/main") {
            // Together these flags start the main page in a new task and clear the existing one,
            // so going back cannot return to this screen.
            withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    private fun loginToRole(id: Long) {
        launchInLifecycle {
            // The callback's true result leaves this screen, while false keeps the list open and
            // shows the login error.
            manager.checkOut(id) {
                if (it) {
                    leave()
                } else {
                    showLoginError()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the fragment resumes, so the list is fetched again after returning
        // from another screen.
        reload()
    }
}
