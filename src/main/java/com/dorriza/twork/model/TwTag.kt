package com.dorriza.twork.model

import com.dorriza.base.model.BaseModel

/**
 * <p>Title: TwTag</p>
 */
data class TwTag(val name: String? = null) : BaseModel()
