/*
 * Pairs an hour and a minute item; toTimeModel builds one.
 */
package com.contrarywind.model

data class TimeModel(
    val hour: Time,
    val minute: Time
)
