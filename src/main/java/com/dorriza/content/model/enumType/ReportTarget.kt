package com.dorriza.content.model.enumType

import android.os.Parcelable

/**
 * Sealed base for the three report target singletons, each with a lookup name and a mutable
 * targetId.
 */
sealed class ReportTarget(val name: String) : Parcelable {

    var targetId: Long = 0

    companion object {
        /**
         * Unknown types fall back to ReportContent; since targets are singletons, setting targetId
         * changes it for every reference to that object.
         */
        fun getTarget(type: String, targetId: Long): ReportTarget {
            return when (type) {
                ReportComment.name -> ReportComment
                ReportUser.name -> ReportUser
                else -> ReportContent
            }.apply {
                this.targetId = targetId
            }
        }
    }
}
