/*
 * Phone number with a country code and a masked form for display.
 */
package com.dorriza.user.model

import java.io.Serializable

data class Phone(val countryCode: String="+86",val number:String):Serializable {
    val securityPhone: String
        get() = if(number.length<8){
            number
        }else{
            // Indices 4 through 7 inclusive become four asterisks, so 13812345678 gives
            // 1381****678.
            number.replaceRange(IntRange(4,7),"****").toString()
        }

}
