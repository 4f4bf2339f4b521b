package com.dorriza.base.utils

import kotlin.reflect.KClass

// JSON helpers the im module calls.

/** Parses this JSON text into an instance of [clazz] with the shared gson. */
fun <T : Any> String.fromJson(clazz: KClass<T>): T = gson.fromJson(this, clazz.java)
