/*
 * Plain holder for a role type's key, name, description and icon.
 */
package com.dorriza.role.model

class RoleType{
    var key:String = ""
    var name: String? = null
    var desc: String? = null
    var icon: String? =null
}
