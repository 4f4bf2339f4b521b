/*
 * Three column kinds; getType maps an exact constant name to its value and sends any other string
 * to other.
 */
package com.dorriza.content.model.enumType

enum class ColumnType {
    follow,
    recommend,
    other;

    companion object{
        fun getType(name: String):ColumnType{
            return when (name) {
                follow.name -> follow
                recommend.name -> recommend
                else -> other
            }
        }
    }

}
