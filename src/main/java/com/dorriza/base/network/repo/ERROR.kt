/*
 * Singleton Status that mapResource assigns when a result's code is nonzero.
 */
package com.dorriza.base.network.repo

object ERROR : Status()
