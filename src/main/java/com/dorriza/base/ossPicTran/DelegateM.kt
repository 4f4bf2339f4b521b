/*
 * Appends its own value to the inherited ",m_" prefix, so "fill" gives ",m_fill".
 */
package com.dorriza.base.ossPicTran

class DelegateM(override val value: String) : ModelImpl() {

    override fun toUrlSegment(): String {
        return super.value + value
    }
}
