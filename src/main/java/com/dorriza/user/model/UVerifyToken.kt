/*
 * Holds the response fields of a verification request.
 */
package com.dorriza.user.model

data class UVerifyToken(
    val carrierFailedResultData: String,
    val code: String,
    val msg: String,
    val requestCode: Int,
    val requestId: String,
    val vendorName: String
){
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var token=""
}
