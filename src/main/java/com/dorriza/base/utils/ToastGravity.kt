package com.dorriza.base.utils

/**
 * Gravity applied to a toast.
 */
abstract class ToastGravity(val gravity: Int)
