/*
 * Top-level isAgreePrivate var, read and written through PrivateAgree.
 */
@file:JvmName("PrivateAgreeKt")

package com.dorriza.base.ktx

var isAgreePrivate by PrivateAgree()
