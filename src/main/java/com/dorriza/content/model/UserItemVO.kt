/*
 * ContentUser extended with an isSelf flag and a selfId value.
 */
package com.dorriza.content.model

class UserItemVO : ContentUser() {
    var isSelf : Boolean = false
    var selfId : Long = 0
}
