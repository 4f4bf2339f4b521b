/*
 * Carries a URL together with its owner id, owner type and nullable business.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

data class NormalUrl(val business: String?, val ownerId: Long, val ownerType: String, val url: String) :
    BaseModel()
