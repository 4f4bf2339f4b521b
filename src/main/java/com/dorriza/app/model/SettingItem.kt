/*
 * Holds one setting entry whose shown text prefers valueStr and falls back to the raw value.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

/**
 * 设置项
 */
data class SettingItem(val name:String,val key:String,var value:String,val type:String,val valueObj:String):BaseModel(){


    var valueType = ValueType.none
    var valueStr:String? = null//显示内容
    var hintStr:String? = null//占位内容
    var ignore:Boolean = false//忽略
    var targetType:String = ""//跳转类型
    var targetPath:String? = null//跳转路径
    var targetId:String? = null//跳转id

    /**
     * Returns valueStr whenever it is non-null, even when empty; otherwise value.
     */
    fun getText():String{
        return valueStr?:value
    }
}
