/*
 * Turns an order record into display values for a list row: colors, drawables and formatted text
 * derived from its status, counts, plan times and tags. Most color getters branch on status, and
 * "stop" switches the date, price and body text to a muted color. Price, title and shift times
 * come from the nested plan, with a fallback when the plan is null. updateStatus and getNewStatus
 * move only between "applying" and "stop", and the show/has flags decide which actions and
 * counters a row shows.
 */
package com.dorriza.twork.model

import android.content.Context
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getDrawable
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.BaseModel
import com.dorriza.twork.R

class TwOrder:BaseModel(){

    var date = ""
    var orderNumber = ""
    var status = ""
    var statusStr = ""
    var tagList:List<TwTag>?=null
    var planId = 0L
    var applyCount = 0
    var plan:TwPlan?=null
    //考勤人数
    var unAccountCount = 0
    var workerWaitCount = 0
    //地址
    var addressList:List<TwAddress>?=null
    var workAddress:TwAddress?=null


    fun getDateBg(context: Context) = getDrawable(
        context,
        if (status == "stop") R.drawable.tw_order_date_stop_bg else R.drawable.tw_order_date_bg
    )

    fun getDateColor(context: Context) = getColor(
        context,
        if (status == "stop") R.color.tw_order_stop else com.dorriza.base.R.color.colorPrimary
    )

    fun getOrderNumber(context: Context) = String.format(
        getString2(
            context,
            R.string.tw_order_num
        ), orderNumber
    )

    fun getPrice(context: Context):CharSequence{
        return plan?.getPrice(context) ?: "--"
    }
    fun getPriceColor(context: Context) = getColor(
        context,
        if (status == "stop") R.color.tw_order_stop else R.color.tw_reverse_color
    )

    fun getNormalColor(context: Context) = getColor(
        context,
        if (status == "stop") R.color.tw_order_stop else com.dorriza.base.R.color.primaryText
    )

    /**
     * Counts of 10000 or more are shown in ten-thousand units with two decimals, so 12345 becomes
     * "1.23" followed by the ten_thousand string; smaller counts are printed whole.
     */
    fun getWorkerWaitCountStr(context: Context):String{
        val tenThousand =
            getString2(context, com.dorriza.base.R.string.ten_thousand)
        if(workerWaitCount>=10000){
            return String.format("%.2f%s",workerWaitCount/10000f,tenThousand)
        }
        return workerWaitCount.toString()
    }

    fun getUnAccountCountStr(context: Context):String{
        val tenThousand =
            getString2(context, com.dorriza.base.R.string.ten_thousand)
        if(unAccountCount>=10000){
            return String.format("%.2f%s",unAccountCount/10000f,tenThousand)
        }
        return unAccountCount.toString()
    }


    fun getStatus(context: Context):String{
        return statusStr
    }

    fun getStatusColor(context: Context):Int{
        return when(status){
            "stop" ->{
                getColor(context, R.color.tw_order_stop)
            }
            "applying" ->{
                getColor(context, R.color.tw_order_applying)
            }
            "in_progress" ->{
                getColor(context, com.dorriza.base.R.color.colorPrimary)
            }
            else ->{
                getColor(context, com.dorriza.base.R.color.primaryText)
            }
        }
    }

    /**
     * Flips between "applying" and "stop" in place; any other status is left unchanged.
     */
    fun updateStatus(){
        if(status=="applying"){
            status = "stop"
        }else if(status=="stop"){
            status = "applying"
        }
    }

    /**
     * Converts both plan times to seconds since midnight; for 22:00:00 to 06:00:00 the end is
     * earlier, so 86400 - 79200 + 21600 = 28800 seconds, or 8.0 hours.
     */
    fun getWorkTime(context: Context):String{
        val startMills = toMills(getStartTime())
        val endMills = toMills(getEndTime())
        // an end before the start means the shift runs past midnight
        val ms = if(endMills<startMills){
            86400-startMills + endMills
        }else{
            endMills-startMills
        }
        var workTime = ms / 60.0 / 60
        // restTime is treated as seconds, so 3600 reduces 8.0 hours to 7.0 when the plan's
        // isDeductRest is 1.
        if(isDeductRest()){
            workTime -= getRestTime()/60.0/60
        }
        return String.format(getString2(context, R.string.tw_workTime),workTime)
    }

    private fun isDeductRest():Boolean{
        return plan?.isDeductRest==1
    }

    /**
     * Expects "HH:mm:ss"; null or a string without exactly three colon-separated parts gives 0,
     * and a non-numeric part counts as 0.
     */
    private fun toMills(timeStr:String?):Int{
        if(timeStr==null) return 0
        val split = timeStr.split(":")
        if(split.size!=3){
            return 0
        }
        val hrs = (split[0].toIntOrNull() ?: 0) * 60 *60
        val min = (split[1].toIntOrNull() ?: 0) * 60
        val sec = split[2].toIntOrNull() ?: 0
        return hrs+min+sec
    }

    fun getAddress():String?{
        // A "work" entry in addressList wins over workAddress; null when neither yields an
        // address.
        return addressList?.find { it.type=="work" }?.getAddress() ?: workAddress?.getAddress()
    }

    fun getTitle() = plan?.title

    /**
     * Keeps tags while the running total of name lengths stays at 20 or below, with a null name
     * counting as 0; because the total only grows, every tag after the first overflow is dropped.
     * Names of 8, 10 and 5 characters give totals 8, 18 and 23, so two tags are kept and "···" is
     * appended.
     */
    fun getTags():List<TwTag>{
        val tags = this.tagList ?: emptyList()
        val list = mutableListOf<TwTag>()
        var size = 0
        tags.forEach {
            size += it.name?.length ?: 0
            if(size>20){
                return@forEach
            }
            list.add(it)
        }
        if(list.size!=tags.size){
            list.add(TwTag("···"))
        }
        return list
    }

    fun getPrice():Float{
        return plan?.price ?: 0f
    }

    fun getStartTime() = plan?.startTime

    fun getEndTime() = plan?.endTime

    fun getRestTime(): Int {
        return plan?.restTime?:0
    }


    fun getDateStr():String{
        return date
    }


    /**
     * Shows only the text before the first colon, so "08:30:00" and "17:00:00" give "08 ~ 17".
     */
    fun getTime():String{
        val startTime = getStartTime()
        val endTime = getEndTime()
        return "${startTime?.subSequence(0,startTime.indexOf(":"))} ~ " +
                "${endTime?.subSequence(0,endTime.indexOf(":"))}"
    }

    /**
     * 是否显示考核
     */
    val showOrderCheck get() = status =="in_progress"||status =="finish"

    val hasUnsettleCount get() = showOrderCheck && unAccountCount!=0

    val showWorkerWait get() = status == "applying"||status == "in_progress"

    val hasWorkerWaitCount get() = showWorkerWait&&workerWaitCount!=0

    val showStop get() = status == "applying"
    /**
     * Unlike updateStatus, every status other than "applying" maps to "applying".
     */
    fun getNewStatus() = if(status == "applying"){
        "stop"
    }else{
        "applying"
    }
    val showAgain get() = status == "stop"
    val showAttendance get() = showOrderCheck
}
