/*
 * Names an error drawable; isAvatar is passed on to jumpUrlBuilder.
 */
package com.dorriza.base.power.imageload

class ErrorTags(val name: String, val isAvatar: Boolean = false): ParamsTags
