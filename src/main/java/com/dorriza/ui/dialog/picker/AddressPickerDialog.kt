/*
 * A bottom dialog around an address picker. Callers set province, city and district before showing
 * it to seed the picker. Confirm passes the picker's selected triple to the optional callback and
 * closes the dialog, while cancel only closes it.
 */
package com.dorriza.ui.dialog.picker

import android.os.Bundle
import android.view.ViewGroup
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiDialogAddressPickerBinding
import com.dorriza.ui.dialog.BaseBottomDialog

class AddressPickerDialog : BaseBottomDialog() {

    val binding: UiDialogAddressPickerBinding by dataBinding(R.layout.ui_dialog_address_picker)

    var province: String = ""

    var city: String = ""

    var district: String = ""

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        binding.uiCancel.setThrottledClick {
            dismiss()
        }

        // The fields are read only here, when the content is created, so changes made after
        // showing have no effect.
        binding.addressPicker.setAddress(province, city, district)

        binding.uiConfirm.setThrottledClick(){
            val selectedAddress = binding.addressPicker.selectAddress
            // The callback is optional, and the dialog closes even when none is set.
            onSelected?.invoke(selectedAddress.first, selectedAddress.second, selectedAddress.third)
            dismiss()
        }
    }

    private var onSelected: ((String, String, String) -> Unit)? = null

    /**
     * Returns the dialog so that setup calls can be chained before showing.
     */
    fun setOnSelected(body: (String, String, String) -> Unit): AddressPickerDialog {
        onSelected = body
        return this
    }
}
