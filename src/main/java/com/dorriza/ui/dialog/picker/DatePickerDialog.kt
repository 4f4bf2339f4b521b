/*
 * A bottom dialog around a date picker. It is seeded from selectedDateText if that is non-empty,
 * otherwise from selectedDate, which defaults to the current time. On confirm it reports the
 * chosen year, month and day, joins them into a string and parses it with yyyy-MM-dd. Only a
 * successfully parsed Date reaches onDatePicked, and the dialog then closes.
 */
package com.dorriza.ui.dialog.picker

import android.os.Bundle
import android.view.ViewGroup
import com.contrarywind.model.Day
import com.contrarywind.model.Month
import com.contrarywind.model.Year
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.parseDateSimple
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiDialogDatePickerBinding
import com.dorriza.ui.dialog.BaseBottomDialog
import java.util.Date

class DatePickerDialog: BaseBottomDialog() {

    val binding: UiDialogDatePickerBinding by dataBinding(R.layout.ui_dialog_date_picker)

    private var selectedDate: Date = Date()

    private var onDatePicked:((Date)->Unit)? = null

    private var onPartsSelected:((year: Year, month: Month, day: Day)->Unit)? = null

    var selectedDateText: String = ""

    /**
     * A null argument keeps the current value, so the picker still opens on the default date.
     */
    fun setSelectedDate(date: Date?): DatePickerDialog = this.apply {
        date?.let {
            this.selectedDate = it
        }
    }

    fun setOnDatePicked(body:(Date)->Unit): DatePickerDialog {
        onDatePicked = body
        return this
    }

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        binding.uiCancel.setThrottledClick {
            dismiss()
        }
        // A non-empty text takes precedence over the Date, even if setSelectedDate was called.
        if (selectedDateText.isEmpty()) {
            binding.datePicker.setSelectDate(selectedDate)
        } else {
            binding.datePicker.setSelectDate(selectedDateText)
        }

        binding.uiConfirm.setThrottledClick(){

            //获取年月日
            val (year, month, day) = binding.datePicker.selectTime
            onPartsSelected?.invoke(year, month, day)

            // The parts are joined without zero padding; for example, month 3 and day 7 give
            // "…-3-7".
            val dateString = year.year.toString() + "-" + month.month.toString() + "-" + day.day.toString()
            // If parseDateSimple returns null, onDatePicked is skipped, but the parts callback has
            // already run and the dialog still closes.
            parseDateSimple(dateString, "yyyy-MM-dd")?.let {
                onDatePicked?.invoke(it)
            }
            dismiss()
        }
    }
}
