package com.dorriza.base.model.share

import kotlinx.parcelize.Parcelize

/**
 * Only url is required; title, thumb and description default to null and may be left out.
 */
@Parcelize
data class ShareWeb(val url:String,val title:String?=null,val thumb:ShareImage?=null,val description:String?=null):ShareType
