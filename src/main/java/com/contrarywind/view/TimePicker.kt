/*
 * Shows an hour wheel and a minute wheel over a shared background and reports the picked time as a
 * TimeModel. The picked hour and minute are kept as plain indices into lazily built lists.
 * Construction seeds these indices from the current clock, and the setters only store values.
 * initViews builds and styles the wheels on each attach, so size, colour, typeface, background and
 * center visibility set later take effect on the next attach. A wheel selection updates its index
 * and passes selectTime to timeChangeListener.
 */
package com.contrarywind.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.ktx.TimeProvider
import com.contrarywind.ktx.bindLayoutToWheel
import com.contrarywind.ktx.formatTime
import com.contrarywind.ktx.toTimeModel
import com.contrarywind.model.Time
import com.contrarywind.model.TimeModel
import java.util.Date

class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val minutes by lazy { TimeProvider.listMinutes() }
    private val hours by lazy { TimeProvider.listHours() }
    /**
     * Index into hours; updateFromDate and setSelectTime write parsed hour numbers here directly
     * as indices.
     */
    private var selectedHour = 0
    private var selectedMinute = 0

    private val minuteAdapter by lazy {
        object : WheelAdapter<Time> {

            override fun getItemsCount(): Int {
                return minutes.size
            }

            override fun getItem(index: Int): Time {
                return minutes[index]
            }
        }
    }

    private val hourAdapter by lazy {

        object : WheelAdapter<Time> {

            override fun getItemsCount(): Int {
                return hours.size
            }

            override fun getItem(index: Int): Time {
                return hours[index]
            }
        }
    }
    /**
     * Each call receives a time built from both current indices, not just from the wheel that
     * moved.
     */
    var timeChangeListener: ((TimeModel) -> Unit)? = null
    private fun onHourSelected(index: Int) {
        selectedHour = index
        timeChangeListener?.invoke(selectTime)
    }

    private fun onMinuteSelected(index: Int) {
        selectedMinute = index
        timeChangeListener?.invoke(selectTime)
    }

    /**
     * getItem indexes the list directly, so an index outside hours throws here and in selectTime.
     */
    private fun getSelectHour() = hourAdapter.getItem(selectedHour)

    private fun getSelectMinute() = minuteAdapter.getItem(selectedMinute)

    /**
     * Applied to the R.id.background view on every initViews call.
     */
    @DrawableRes
    var backgroundRes = R.drawable.wheel_time_bg
    /**
     * When null, the wheels keep their own colours; the same holds for textSize and typeface.
     */
    private var textColor:Int?=null
    var centerHidden  = false
    private var textSize:Float?=null
    private var typeface:Typeface?=null

    /**
     * Runs on each attach; the layout is inflated with attachToRoot true only when it is not
     * already present, so a view that is detached and attached again keeps a single copy.
     */
    fun initViews(context: Context) {
        if (findViewById<View>(R.id.hour) == null) {
            LayoutInflater.from(context)
                .inflate(R.layout.view_tiem_wheel, this, true)
        }
        val wheelHour = findViewById<WheelView>(R.id.hour)
        val wheelMinute = findViewById<WheelView>(R.id.minute)
        val center = findViewById<TextView>(R.id.center)

        val bg = findViewById<View>(R.id.background)
        bg.setBackgroundResource(backgroundRes)
        wheelHour?.apply {
            bindLayoutToWheel(bg)
            setDividerType(WheelView.DividerType.NULL)
            setAdapter(hourAdapter)
            setOnItemSelectedListener(::onHourSelected)
            // Looping follows the wheel's own isCyclic() result; the picker's setCyclic leaves it
            // unchanged.
            setCyclic(isCyclic())
            // Restores the stored index, so a time set before attach or before a re-attach shows
            // on the wheel.
            setCurrentItem(selectedHour)
        }
        wheelMinute?.apply {
            setDividerType(WheelView.DividerType.NULL)
            setAdapter(minuteAdapter)
            setOnItemSelectedListener(::onMinuteSelected)
            setCyclic(isCyclic())
            setCurrentItem(selectedMinute)
        }

        // Size, colour and typeface each go to the center text and to both wheels together.
        textSize?.also { size->
            center.textSize = size
            wheelHour.setTextSize(size)
            wheelMinute.setTextSize(size)
        }

        textColor?.also {c->
            center.setTextColor(c)
            wheelHour.setTextColorCenter(c)
            wheelMinute.setTextColorCenter(c)
        }

        center.visibility = if(centerHidden) View.GONE else View.VISIBLE

        typeface?.also { tf->
            center.typeface = tf
            wheelHour.setTypeface(tf)
            wheelMinute.setTypeface(tf)
        }
    }

    fun updateFromDate(date: Date) {
        // The first two colon-separated fields must be integers: for "09:30", the hour index
        // becomes 9 and the minute index becomes 30. A non-numeric field throws
        // NumberFormatException.
        formatTime(date).split(":").apply {
            val hour = this[0].toInt()
            val minute = this[1].toInt()
            selectedHour = hour
            selectedMinute = minute
        }
    }
    /**
     * Runs during construction, so a new picker starts at the current time until a setter or a
     * wheel changes it.
     */
    init {
        updateFromDate(Date())
    }

    /**
     * Rebuilt on every read from the current indices.
     */
    val selectTime: TimeModel
        get() = toTimeModel(getSelectHour(), getSelectMinute())

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Views are built and styled here rather than in the constructor, so setters called before
        // attach are picked up.
        initViews(context)
    }

    /**
     * Only stored here, like the other setters; initViews applies it.
     */
    fun setTextColor(@ColorInt color:Int){
        textColor=color
    }
    fun setTextSize(px: Float){
        textSize=px
    }
    fun setTypeface(font: Typeface){
        typeface=font
    }

    /**
     * The pair is (hour index, minute index), stored without a range check.
     */
    fun setSelectTime(time: Pair<Int, Int>) {
        selectedHour = time.first
        selectedMinute = time.second
    }

    fun setSelectTime(date: Date) {
        updateFromDate(date)
    }
    fun setCyclic(isLoop:Boolean){
        // Intentionally does nothing.
    }
}
