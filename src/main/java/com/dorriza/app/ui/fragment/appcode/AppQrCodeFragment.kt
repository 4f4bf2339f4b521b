/*
 * Shows a QR code screen. The arguments fill the view model's title and type. initContent then
 * adds an action view built for that type and loads a cell for routeFor(type). The cell's view
 * replaces the card area and is captured as a bitmap.
 */
package com.dorriza.app.ui.fragment.appcode

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorriza.app.R
import com.dorriza.app.databinding.AppFragmentQrCodeBinding
import com.dorriza.base.ktx.captureView
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ui.cell.BaseCell

open class AppQrCodeFragment : Hilt_AppQrCodeFragment() {

    private val bindingDelegate = dataBinding<AppFragmentQrCodeBinding>(
        R.layout.app_fragment_qr_code
    )

    private val binding get() = bindingDelegate.value

    private val viewModel by viewModels<AppQrCodeModel>()

    // Route of the cell shown as the QR code card; subclasses supply it per type.
    open fun routeFor(type: String) = ""

    /**
     * Builds the list action with the type loaded from the arguments.
     */
    fun createListAction(): QrCodeListAction {
        return QrCodeListAction(this, viewModel.type)
    }

    /**
     * Subclasses can override this to give another action. By default it gives the list action.
     */
    open fun createAction(): QrCodeAction {
        return createListAction()
    }

    override fun getTitle(): String? =
        viewModel.title

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // The action reads viewModel.type, so this is only meaningful once loadArguments has
        // filled it.
        val action = createAction()
        binding.actionLayout.addView(action.createView(binding.actionLayout))
        (loadCellInFragment(routeFor(viewModel.type)) as BaseCell?)?.setContainerCallback { view ->
            // Keep a snapshot of the card so it can be reused as a bitmap.
            viewModel.qrBitmap = view?.captureView()
            // Clearing first keeps at most one card view, so each callback replaces the card shown
            // before.
            binding.cardLayout.removeAllViews()
            binding.cardLayout.addView(view)
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // Stores the title and type in the view model, where getTitle, createListAction and
        // routeFor read them.
        viewModel.loadArguments(extra)
    }
}
