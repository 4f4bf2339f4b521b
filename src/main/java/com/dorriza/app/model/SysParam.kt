/*
 * Carries a named key/value parameter with a parent id and sort order.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

class SysParam:BaseModel(){
    /**参数名*/
    var name:String? = null
    /**上级id*/
    var parentId:Long = 0L
    var sort = 0
    /**取值*/
    var value:String? = null
    /**键*/
    var key:String? = null
}
