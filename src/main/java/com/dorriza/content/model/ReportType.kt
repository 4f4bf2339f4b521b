/*
 * A named report reason with a mutable flag for showing details.
 */
package com.dorriza.content.model

import com.dorriza.base.model.BaseModel

data class ReportType(val name:String):BaseModel(){

    var showDetail=false

}
