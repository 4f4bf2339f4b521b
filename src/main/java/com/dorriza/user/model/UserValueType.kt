/*
 * Sorts a form value into the kind of display it needs. Image, Content, Phone, Address and Other
 * are single objects, while Date carries a format and Int carries strings or a resource id.
 * getType picks the kind from the value's runtime class.
 */
package com.dorriza.user.model

import com.dorriza.user.R

open class UserValueType {

    /**
     * Equality works here because Image is an object, whereas Date and Int instances would need an
     * is check.
     */
    fun isImage():Boolean{
        return this == Image
    }

    object Image:UserValueType()
    object Content:UserValueType()
    class Date(val format:String) : UserValueType()
    class Int(val content:Array<String> = arrayOf(), val arrayId:kotlin.Int? = null) : UserValueType()
    object Phone:UserValueType()
    object Address:UserValueType()

    object Other:UserValueType()


    companion object{
        fun getType( value:Any?):UserValueType{
            return when(value){
                is java.util.Date->{
                    Date("yyyy-MM-dd")
                }
                is kotlin.Int -> {
                    Int(arrayId = R.array.user_sex)
                }
                is com.dorriza.user.model.Phone ->{
                    Phone
                }
                is String ->{
                    val type = if (value.startsWith("http://")
                        ||value.startsWith("https://")
                        ||value.startsWith("file://")
                        ||value.startsWith("content://")
                        ||value.startsWith("/")
                    ){
                        UserValueType.Image
                    } else{
                        UserValueType.Content
                    }
                    type
                }
                else -> {
                    Other
                }
            }
        }
    }
}
