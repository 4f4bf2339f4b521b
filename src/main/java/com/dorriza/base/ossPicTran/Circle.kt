/*
 * Always yields the same circle segment, with r fixed at 4096.
 */
package com.dorriza.base.ossPicTran

object Circle :OssMake {

    override fun toUrlSegment(): String {
        return "/circle,r_4096"
    }

}
