/*
 * Sealed root of the clip kinds the clipboard helpers switch on.
 */
package com.dorriza.base.ktx

sealed class ClipType
