/*
 * Shows a year, month and day chooser on three wheel views and reports the chosen date as a
 * DateModel. Years and months are built lazily from TimeProvider and string resources, while the
 * day list is rebuilt from the selected year and month on every read. Three indices hold the
 * selection, and construction seeds them from today's date. setSelectDate and the styling setters
 * only store values, which initViews applies on the next attach. A year or month move rebuilds the
 * day adapter, clamping the day when the new month is shorter, and every wheel move invokes
 * notifySelected.
 */
package com.contrarywind.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.ktx.TimeProvider
import com.contrarywind.ktx.bindLayoutToWheel
import com.contrarywind.ktx.formatDate
import com.contrarywind.ktx.parseDateLenient
import com.contrarywind.model.DateModel
import com.contrarywind.model.Day
import com.contrarywind.model.Month
import com.contrarywind.model.Year

import java.util.Date

class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var textColorCenter: Int? = null
    private var textSize: Float? = null
    private var typeface: Typeface? = null
    /**
     * Lazy, so the resources are not read until a wheel or getter first needs the list.
     */
    private val years: List<Year> by lazy {
        TimeProvider.listYears(context.getString(R.string.wheel_year_unit))
    }

    private val months: List<Month> by lazy {
        TimeProvider.listMonths(context.resources.getStringArray(R.array.months))
    }

    private var yearIndex = 0
    private var monthIndex = 0
    private var dayIndex = 0

    /**
     * Recomputed on every access from the current year and month, so each read of selectDay builds
     * a fresh list.
     */
    private val days: List<Day>
        get() {
            return TimeProvider.listDays(
                selectYear,
                selectMonth,
                context.getString(R.string.wheel_day_unit)
            )
        }

    private val selectYear: Year get() = years[yearIndex]

    private val selectMonth: Month get() = months[monthIndex]

    private val selectDay: Day get() = days[dayIndex]

    private var onDateSelected: ((DateModel) -> Unit)? = null

    @DrawableRes
    var backgroundRes = R.drawable.wheel_time_bg

    val selectTime: Triple<Year, Month, Day>
        get() = Triple(selectYear, selectMonth, selectDay)

    /**
     * Only the index fields declared above are touched here; the yAdapter and mAdapter delegates
     * sit below this block and are not yet initialized when it runs.
     */
    init {
        setDateIndices(Date())
    }

    /**
     * The day adapter is rebuilt before notifying, so a clamped dayIndex goes into the reported
     * date.
     */
    private fun onYearSelected(view: WheelView, index: Int) {
        yearIndex = index
        updateDayAdapter(view)
        notifySelected()
    }

    private fun onMonthSelected(view: WheelView, index: Int) {
        monthIndex = index
        updateDayAdapter(view)
        notifySelected()
    }

    private fun onDaySelected(index: Int) {
        dayIndex = index
        notifySelected()
    }

    private fun notifySelected() {
        // If parseDateLenient returns null for the built year-month-day string, the callback
        // receives the current time instead.
        val date = "${selectYear.year}-${selectMonth.month}-${selectDay.day}".parseDateLenient(
            "yyyy-MM-dd"
        )
        onDateSelected?.invoke(
            DateModel(
                selectYear, selectMonth, selectDay,
                date ?: Date()
            )
        )
    }

    /**
     * The wheel and dayIndex are clamped to the last valid day when the month shrinks, for example
     * from 31 March to February 2023 with 28 days, giving index 27.
     */
    private fun updateDayAdapter(dayView: WheelView) {
        var daySize = selectMonth.getDaySize(selectYear)
        if (dayView.currentItem >= daySize) {
            dayView.currentItem = --daySize
            dayIndex = daySize
        }
        dayView.adapter = object : WheelAdapter<Day> {
            // Unlike the year and month adapters, this one copies the day list when it is built,
            // so it holds the days of the year and month selected when updateDayAdapter ran.
            private val dayList: MutableList<Day> = mutableListOf()

            init {
                dayList.clear()
                dayList.addAll(
                    days
                )

            }

            override fun getItemsCount(): Int {
                return dayList.size
            }

            override fun getItem(index: Int): Day {
                return dayList[index]
            }

        }
    }

    private fun initViews() {
        if (findViewById<View>(R.id.year) == null) {
            LayoutInflater.from(context).inflate(R.layout.view_date_picker, this, true)
        }
        val year: WheelView = findViewById(R.id.year)
        val month: WheelView = findViewById(R.id.month)
        val day: WheelView = findViewById(R.id.day)
        val bg = findViewById<View>(R.id.background)
        bg.setBackgroundResource(backgroundRes)
        year.bindLayoutToWheel(bg)
        year.configureWheel(yearIndex)
        year.adapter = yAdapter
        // The day wheel is passed in so that year and month moves can rebuild and clamp it.
        year.setOnItemSelectedListener { index -> onYearSelected(day, index) }
        month.configureWheel(monthIndex)
        month.adapter = mAdapter
        month.setOnItemSelectedListener { index -> onMonthSelected(day, index) }
        day.setOnItemSelectedListener { index -> onDaySelected(index) }
        day.configureWheel(dayIndex)
        // Builds the first day adapter for the seeded year and month, clamping the day if it lies
        // beyond that month.
        updateDayAdapter(day)
    }

    private fun setDateIndices(date: Date) {
        // Expects year, month and day separated by hyphens; for 15 March 2024 the parts give
        // yearIndex 54, monthIndex 2 and dayIndex 14.
        val arr = date.formatDate().split("-")
        val year = arr[0].toInt()
        val month = arr[1].toInt()
        val day = arr[2].toInt()
        // the year wheel starts at 1970
        yearIndex = year - 1970
        monthIndex = month - 1
        dayIndex = day - 1
    }

    private fun WheelView.configureWheel(index: Int) {
        setDividerType(WheelView.DividerType.NULL)
        currentItem = index
        // Inside this WheelView extension the call resolves to the wheel's own setCyclic, which
        // reapplies its current cyclic flag.
        setCyclic(isCyclic())
        textSize?.let { setTextSize(it) }
        textColorCenter?.let { setTextColorCenter(it) }
        typeface?.let { setTypeface(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initViews()
    }

    fun setForegroundColor(@ColorInt color: Int) {
        textColorCenter = color
    }

    fun setTextSize(px: Float) {
        textSize = px
    }

    fun setTypeface(font: Typeface) {
        typeface = font
    }

    private val yAdapter: WheelAdapter<Year> by lazy {
        object : WheelAdapter<Year> {
            override fun getItemsCount(): Int {
                return years.size
            }

            override fun getItem(index: Int): Year {
                return years[index]
            }
        }
    }

    private val mAdapter: WheelAdapter<Month> by lazy {
        object : WheelAdapter<Month> {
            override fun getItemsCount(): Int {
                return months.size
            }

            override fun getItem(index: Int): Month {
                return months[index]
            }
        }
    }

    /**
     * Only the indices change; the wheels show the new date once the next attach runs initViews.
     */
    fun setSelectDate(date: Date) {
        setDateIndices(date)
    }

    fun setSelectDate(date: String) {
        // A string that fails to parse falls back to today's date.
        val date1 = date.parseDateLenient("yyyy-MM-dd")
        setDateIndices(date1 ?: Date())
    }

    fun setCyclic(isLoop: Boolean) {}
}
