package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

/**
 * 系统设置
 */
data class Setting(val parentId:Long,val name:String,val key:String,val type:String,val remark:String,val sort:String,val valueMap:Map<String,String>,val valueList:List<SettingItem>):BaseModel(){

}
