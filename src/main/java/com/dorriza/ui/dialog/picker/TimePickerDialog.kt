/*
 * A bottom dialog around a time picker. It is seeded either from an explicit selectedHour and
 * selectedMinute pair or from the selectedTime Date. On confirm it passes the picker's two
 * selected Time values to the optional callback and closes.
 */
package com.dorriza.ui.dialog.picker

import android.os.Bundle
import android.view.ViewGroup
import com.contrarywind.model.Time
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiDialogTimePickerBinding
import com.dorriza.ui.dialog.BaseBottomDialog
import java.util.Date

class TimePickerDialog : BaseBottomDialog() {

    private var onTimeSelected:((Time,Time)->Unit)? = null

    val binding: UiDialogTimePickerBinding by dataBinding(R.layout.ui_dialog_time_picker)

    var selectedTime: Date? = null

    /**
     * -1 means no hour was given, so selectedTime is used instead.
     */
    var selectedHour = -1

    var selectedMinute = 0

    fun setOnTimeSelected(body: (Time, Time) -> Unit): TimePickerDialog {
        onTimeSelected = body
        return this
    }

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        binding.uiCancel.setThrottledClick {
            dismiss()
        }
        // If neither an hour nor selectedTime is set, the picker keeps its own initial selection.
        if (selectedHour == -1){
            selectedTime?.let {
                binding.timePicker.setSelectTime(it)
            }
        } else {
            binding.timePicker.setSelectTime(selectedHour to selectedMinute)
        }

        binding.uiConfirm.setThrottledClick(){
            val sel = binding.timePicker.selectTime
            // Passes the first two components of the picker's selection, in order.
            onTimeSelected?.invoke(sel.component1(),sel.component2())
            dismiss()
        }
    }
}
