/*
 * Describes a content column and turns its fields, plus extra pairs from setOtherParams, into a
 * Bundle when paramsBundle is read.
 */
package com.dorriza.app.model

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorriza.ui.model.TabBaseModel

/**
 * 内容管理的数据格式
 */
data class TabMode(var type: String = "other", var display: String = "article",var haveBanner:Int = 0,var haveModule:Int = 0,var haveCategory:Int = 1, var url: String? = null,var business:String? = null,var location:String = "",var roleId:Long = 0,var contentType:String = "") : TabBaseModel() {

    /**其他传递参数*/
    val otherParams = mutableListOf<Pair<String,Any>>()

    fun setOtherParams(vararg pair: Pair<String,Any>){
        otherParams.addAll(pair)
    }
    val paramsBundle: Bundle get() {
        // Int flags become Booleans that are true only at 1, so haveCategory = 2 yields false; a
        // null business is sent as an empty string.
        val baseParams = arrayOf(
                "columnId"  to this.id,
                "columnType" to this.type ,
                "display" to this.display,
                "haveBanner" to (this.haveBanner == 1) ,
                "haveModule" to (this.haveModule == 1),
                "haveCategory" to (this.haveCategory == 1),
                "type" to "column",
                "roleId" to this.roleId,
                "business" to (this.business?:""),
                "location" to this.location
        ).asList()
        // The default empty contentType adds no key.
        if (contentType.isNotEmpty()){
            otherParams.add("contentType" to contentType)
        }
        // Base pairs go after the extras, so a same-named base key such as columnId replaces the
        // extra in the Bundle.
        otherParams.addAll(baseParams)
        return bundleOf(*otherParams.toTypedArray())
    }
}
