/*
 * Shows one page of extension modules as a list and runs a module when its item is tapped. A tap
 * records the module and its permissions and routes the module's actions to dispatchInputAction.
 * It then runs the module at once or asks for the missing permissions. The permission callbacks
 * and onActivityResult later act on that same recorded module, and every result goes to the parent
 * PanelCell as a bundle.
 */
package com.dorriza.im.ui.widget.inputpanel.func

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.showMessage
import com.dorriza.base.ktx.toBundle
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.im.BR
import com.dorriza.im.R
import com.dorriza.im.databinding.ImViewItemPageFunBinding
import com.dorriza.im.ui.widget.inputpanel.InputAction
import com.dorriza.im.ui.widget.inputpanel.PanelCell
import com.dorriza.im.ui.widget.inputpanel.func.module.ExtensionModule

class FunPageFragment: BaseFragment() {

    private val funModel: MyFunCellModel by viewModels ()

    private val binding by dataBinding<ImViewItemPageFunBinding>(R.layout.im_view_item_page_fun)

    /**
     * Holds the last tapped module; the permission grant and activity result callbacks act on it,
     * so each new tap changes their target.
     */
    private var module: ExtensionModule? = null
    /**
     * Set on each tap, before the permission check, and handed to the base class through
     * requirePermissions.
     */
    private lateinit var permissions: Array<String>

    override fun requirePermissions(requestCode: Int): Array<String> {
        return permissions
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        module?.onClick(this@FunPageFragment)
    }

    override fun onPermissionsDenied(requestCode: Int, permissions: Array<String>) {
        super.onPermissionsDenied(requestCode, permissions)
        showMessage("请通过权限，才能进行下一步")
    }

    private val adapter : SimpleAdapter<ExtensionModule> = object : SimpleAdapter<ExtensionModule>(){
        override fun getLayoutId(position: Int, viewType: Int): Int {
            return R.layout.im_view_item_fun
        }

        override fun onBindData(binding: ViewDataBinding?, data: ExtensionModule, position: Int) {
            // The item layout binds a fresh module from createModule, while tap handling uses data
            // itself.
            val module = data.createModule(requireContext())
            binding?.setVariable(BR.primaryBindingId,module)
            binding?.executePendingBindings()

            binding?.root?.setOnClickListener {

                this@FunPageFragment.permissions = data.getPermissions()
                this@FunPageFragment.module = data

                data.setOnAction {
                    dispatchInputAction(it)
                }

                // The module runs here only when the permissions are already held; otherwise
                // onPermissionsGranted runs the recorded module.
                if (hasPermissions(0)){
                    data.onClick(this@FunPageFragment)
                }else{
                    requestMissingPermissions()
                }
            }
        }

    }

    /**
     * Wraps the action under the key inputData and passes it to the parent cell's bundleCallback.
     * Nothing happens when the parent is not a PanelCell or has no callback set.
     */
    fun dispatchInputAction(actionInfo: InputAction?){
        if (parentFragment is PanelCell) {
            val cell = parentFragment as? PanelCell
            cell?.bundleCallback?.invoke(toBundle("inputData" to actionInfo))
        }
    }

    /**
     * Whatever the recorded module returns for this result, null included, is passed on to the
     * parent cell.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        module?.let {
            dispatchInputAction(it.onActivityResult(requestCode,resultCode,data))
        }
    }

    override fun initContent(containerLayout: ViewGroup, bundle: Bundle?) {
        super.initContent(containerLayout, bundle)

        binding.funPage.adapter = adapter
    }

    /**
     * The page index is 0 when the argument is absent. The page's modules are built fresh,
     * attached to this fragment, and replace the adapter's whole list.
     */
    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)

        val pageIndex = extra.getInt("page")
        val pageModules = funModel.createPageModules(pageIndex)
        pageModules.forEach { module -> module.onAttachFragment(this) }
        adapter.dataList.clear()
        adapter.dataList.addAll(pageModules)
        adapter.notifyDataChanged()
    }

}
