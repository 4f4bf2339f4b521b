/*
 * Builds the cells of a month calendar that highlights a date range. A change to the range or to
 * the shown month calls trigger on dates, whose transform sets titleField and rebuilds the list:
 * week-header tabs, then blank padding, then one TwDate per day marked against rangeStart and
 * rangeEnd. All date math goes through the shared SingleDate.calendar, so each helper sets its
 * time before reading it.
 */
package com.dorriza.twork.ui.twork

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.dorriza.base.date.SingleDate
import com.dorriza.base.ktx.formatDate
import com.dorriza.base.ktx.getDayOfWeek
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.twork.R
import com.dorriza.twork.model.TwDate
import java.util.Calendar
import java.util.Date

class TworkDateModel(app: Application): UIViewModel(app) {

    val titleField = ObservableField<String>()

    var rangeStart = Date()

    var rangeEnd: Date? = null

    var displayMonth = Date()

    val tabs: List<TwDate> by lazy {

        app.getStringArray2(R.array.tw_calendar_tab).map {
            TwDate(it)
        }

    }

    private val dates = SimpleTrans.create<Date, List<TwDate>> { theDay->

        titleField.set(formatDate(theDay, app.getString2(R.string.tw_date_title)))

        val list = ArrayList<TwDate>()

        list.addAll(tabs)

        // The blank count is one less than getDayOfWeek of the 1st, so a value of 3 puts two empty
        // cells before day 1.
        var len = (theDay.monthStart().getDayOfWeek() -1) //need fill group item

        for (index in 0 until len) {
            list.add(TwDate())
        }

        fillDayList(list, theDay.monthStart())

        list

    }.apply { trigger(rangeStart) }

    val dateList: LiveData<List<TwDate>> get(){
        dates.activate()
        return dates
    }

    // moves the date by the given amount of the given calendar field
    fun offsetDate(date: Date, field: Int, amount: Int): Date {
        SingleDate.calendar.time = date
        SingleDate.calendar.add(field, amount)
        return SingleDate.calendar.time
    }

    private fun Date.monthStart(): Date {
        SingleDate.calendar.time = this
        SingleDate.calendar.set(Calendar.DAY_OF_MONTH, 1)
        return SingleDate.calendar.time
    }

    private fun fillDayList(list: MutableList<TwDate>, monthStart: Date){

        SingleDate.calendar.time = monthStart

        var max = SingleDate.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        for ( index in 0 until max) {
            SingleDate.calendar.set(Calendar.DAY_OF_MONTH, index+1)
            val time = SingleDate.calendar.time

            var state = 0

            // State 1 marks either bound and state 2 marks days strictly between them. Matching is
            // exact to the millisecond, and each day keeps the time of day of the date passed to
            // trigger.
            if(time.time == rangeStart.time) state = 1

            rangeEnd?.let {
                if(time.time == it.time){
                    state = 1
                }else{
                    if(time.time > rangeStart.time && time.time < it.time){
                        state = 2
                    }
                }

            }

            list.add(TwDate((index+1).toString(), time, state))
        }

    }

    fun nextMonth(){

        displayMonth = offsetDate(displayMonth, Calendar.MONTH, 1)

        dates.trigger(displayMonth)

    }

    fun nextYear(){

        displayMonth = offsetDate(displayMonth, Calendar.YEAR, 1)

        dates.trigger(displayMonth)


    }

    fun prevMonth(){

        displayMonth = offsetDate(displayMonth, Calendar.MONTH, -1)

        dates.trigger(displayMonth)



    }

    fun prevYear(){

        displayMonth = offsetDate(displayMonth, Calendar.YEAR, -1)

        dates.trigger(displayMonth)

    }

    fun reset(){
        rangeStart = Date()
        rangeEnd = null
        displayMonth = rangeStart

        dates.trigger(rangeStart)

    }

    fun setRange(it: Pair<Date?, Date?>?) {
        // With no pair, rangeEnd is set first, so selectDate takes its first branch and leaves a
        // one-day selection on today.
        if(it == null) {
            rangeEnd = Date()
            selectDate(Date())
        }else{
            it.first?.let { rangeStart = it }

            rangeEnd = null

            // Passing the end through selectDate puts the pair in order: (10th, 5th) becomes start
            // 5th, end 10th. With no second date, nothing is re-triggered.
            it.second?.let { selectDate(it) }

        }

    }


    /**
     * With an end already set, d starts a new range. Otherwise a d before the start becomes the
     * start and the old start becomes the end, and any other d becomes the end. For example, with
     * start on the 8th, a tap on the 3rd gives the range 3rd–8th.
     */
    fun selectDate(d: Date) {

        if(rangeEnd != null){
            rangeEnd = null
            rangeStart = d
        }else{
            if(d.time < rangeStart.time){
                rangeEnd = rangeStart
                rangeStart = d
            }else{
                rangeEnd = d
            }
        }

        // The grid is rebuilt for the month of d, not for displayMonth.
        dates.trigger(d)

    }
}
