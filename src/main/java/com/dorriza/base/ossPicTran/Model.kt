/*
 * Contract for resize mode pieces, which Resize places right after "/resize".
 */
package com.dorriza.base.ossPicTran

interface Model {
    fun toUrlSegment(): String

}
