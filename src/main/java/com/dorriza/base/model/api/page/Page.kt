/*
 * Parcelable paging contract: mutable page number and size, and a read-only total count.
 */
package com.dorriza.base.model.api.page

import android.os.Parcelable

interface Page : Parcelable {

    var page: Int

    var pageSize: Int

    val total: Int
}
