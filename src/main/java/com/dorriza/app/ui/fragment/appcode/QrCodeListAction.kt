/*
 * Shows the QR screen's actions as a list. createView inflates the layout, fills the adapter from
 * actionsProvider for the type, and sends item clicks to onClickListener.
 */
package com.dorriza.app.ui.fragment.appcode

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorriza.app.R
import com.dorriza.app.databinding.AppViewQrCodeActionDefaultBinding
import com.dorriza.app.model.Action
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.ui.adapter.simple.simpleAdapter

class QrCodeListAction(
    fragment: AppQrCodeFragment,
    type : String,
    private var orientation : Int = 0
) : QrCodeAction(fragment, type) {

    /**
     * Lazy, so the item layout is read on first use, in createView.
     */
    val adapter: SimpleAdapter<Action> by lazy {
        simpleAdapter<Action>(itemLayoutProvider())
    }

    val itemLayoutProvider: () -> Int = { R.layout.app_view_item_qrcode_action }

    /**
     * The default gives no actions, which leaves the list empty.
     */
    protected var actionsProvider: (String) -> List<Action> = { emptyList() }

    /**
     * By default a click routes from the fragment with the action's target path, type and id.
     */
    var onClickListener: (Action) -> Unit = { action ->
        fragment.routeFromFragment(action.targetPath, action.targetType, action.targetId)
    }

    override fun createView(viewGroup: ViewGroup): View {
        val binding = DataBindingUtil.inflate<AppViewQrCodeActionDefaultBinding>(
            fragment.layoutInflater,
            R.layout.app_view_qr_code_action_default,
            viewGroup,
            false
        )
        // Data is set on each createView call, so a second call reloads the same adapter.
        adapter.setData(actionsProvider(type))
        binding.actionLayout.adapter = adapter
        binding.actionLayout.setOnItemClickListener { view, position ->
            val action = adapter.getItem(position)
            onClickListener(action)
        }
        binding.actionLayout.orientation = orientation
        return binding.root
    }

}
