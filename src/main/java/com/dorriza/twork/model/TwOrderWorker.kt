/*
 * Turns a worker-side order entry into display values for a list row. Its status string selects
 * both an icon and either a grey or a normal color scheme. Price, title, times and address come
 * from the nested plan and address fields, while the date is read from the nested order rather
 * than a field of its own. The cancel, reject and expired statuses share the greyed colors through
 * isGrayStatus, and getStatus gives each known status a distinct icon.
 */
package com.dorriza.twork.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getDayOfMonth
import com.dorriza.base.ktx.getDrawable
import com.dorriza.base.ktx.getMonth as monthOf
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.parseDate
import com.dorriza.base.model.BaseModel
import com.dorriza.twork.R

class TwOrderWorker:BaseModel() {

    val orderId:Long = 0
    var orderNumber:String = ""
    var atdGroupId:Long = 0
    var unAccountCount = 0
    var workerWaitCount = 0
    var planId = 0L
    var tagList:List<TwTag>?=null
    //地址
    var addressList:List<TwAddress>?=null
    var workAddress:TwAddress?=null
    var applyCount = 0
    val role: TwRole? = null
    var plan:TwPlan?=null
    var status: String = ""
    val order : TwOrder?=null

    fun getDateBg(context: Context) = getDrawable(
        context,
        if (isGrayStatus()) R.drawable.tw_order_date_stop_bg else R.drawable.tw_order_date_bg
    )

    fun getDateColor(context: Context) = getColor(
        context,
        if (isGrayStatus()) R.color.tw_order_stop else com.dorriza.base.R.color.colorPrimary
    )

    fun getPrice(context: Context):CharSequence{
        return plan?.getPrice(context) ?: "--"
    }
    fun getPriceColor(context: Context) = getColor(
        context,
        if (isGrayStatus()) R.color.tw_order_stop else R.color.tw_reverse_color
    )

    fun getNormalColor(context: Context) = getColor(
        context,
        if (isGrayStatus()) R.color.tw_order_stop else com.dorriza.base.R.color.primaryText
    )

    /**
     * These three statuses switch the date background, date text, price and body text to the muted
     * stop colors.
     */
    private fun isGrayStatus(): Boolean {
        return status=="cancel" || status =="reject" || status == "expired"
    }

    /**
     * Each known status maps to its own icon; an empty or unrecognized status gets the transparent
     * drawable instead of null.
     */
    fun getStatus(context: Context):Drawable?{
        val resId = when(status){
            "wait"->{
                R.drawable.tw_ic_review
            }
            "schedule"->{
                R.drawable.tw_ic_schedule
            }
            "cancel"->{
                R.drawable.tw_ic_cancel
            }
            "reject"->{
                R.drawable.tw_ic_refuse
            }
            "finish"->{
                R.drawable.tw_ic_achieve
            }
            "expired"->{
                R.drawable.tw_ic_expired
            }
            "in_progress"->{
                R.drawable.tw_ic_underway
            }else->{
                com.dorriza.base.R.drawable.transparent
            }
        }
        return getDrawable(context,resId)
    }

    fun getTitle() = plan?.title

    /**
     * Keeps tags while the summed name lengths stay at 20 or below; once the sum passes 20, all
     * later tags are dropped and a "···" tag is appended. For example, lengths 12 and 9 keep only
     * the first tag.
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

    fun getRoleName() = role?.name ?: ""

    /**
     * Reads the date from the nested order with the pattern yyyy-MM-dd and renders it as
     * month/day; when parsing yields null the result is an empty string.
     */
    fun getDateStr():String{
        val parseDate = order?.date.parseDate("yyyy-MM-dd")
        return if(parseDate!=null){ "${parseDate.monthOf()}/${parseDate.getDayOfMonth()}" }else{ "" }
    }

    /**
     * Keeps the hour part before the first colon, so "09:00:00" and "18:00:00" give "09 ~ 18".
     */
    fun getTime():String{
        val startTime = getStartTime()
        val endTime = getEndTime()
        return "${startTime?.subSequence(0,startTime.indexOf(":"))} ~ " +
                "${endTime?.subSequence(0,endTime.indexOf(":"))}"
    }

    /**
     * Counts of 10000 or more become ten-thousand units with two decimals, e.g. 25000 gives "2.50"
     * plus the ten_thousand string.
     */
    fun getUnAccountCountStr(context: Context):String{
        val tenThousand =
            getString2(context, com.dorriza.base.R.string.ten_thousand)
        if(unAccountCount>=10000){
            return String.format("%.2f%s",unAccountCount/10000f,tenThousand)
        }
        return unAccountCount.toString()
    }

    fun getWorkerWaitCountStr(context: Context):String{
        val tenThousand =
            getString2(context, com.dorriza.base.R.string.ten_thousand)
        if(workerWaitCount>=10000){
            return String.format("%.2f%s",workerWaitCount/10000f,tenThousand)
        }
        return workerWaitCount.toString()
    }

    /**
     * A "work" entry in addressList takes priority over workAddress.
     */
    fun getAddress():String?{
        return addressList?.find { it.type=="work" }?.getAddress() ?: workAddress?.getAddress()
    }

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


}
