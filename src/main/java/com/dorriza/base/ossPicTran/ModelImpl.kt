/*
 * Base that holds the ",m_" prefix, which DelegateM reads through super.value.
 */
package com.dorriza.base.ossPicTran

abstract class ModelImpl(open val value: String = ",m_") : Model
