/*
 * Singleton Status that mapResource assigns when a result's code is zero.
 */
package com.dorriza.base.network.repo

object SUCCESS : Status()
