/*
 * Holds a phone number with a country code and a masked form for display.
 */
package com.dorriza.role.model

import java.io.Serializable

data class Phone(val countryCode: String = "+86", val number: String) : Serializable {

    val securityPhone: String
        get() {
            // Characters 4 to 7 become stars, e.g. abcdefghijk becomes abcd****ijk; numbers with
            // seven or fewer characters stay unmasked.
            return if (number.length > 7) number.replaceRange(4..7, "****") else number
        }
}
