/*
 * A "check" SessionHead whose extra is "route&key&mustLogin". For example, Verify("home", null,
 * true) gives "home&null&true".
 */
package com.dorriza.base.network.api

class Verify(route:String,key:String?,mustLogin:Boolean): SessionHead(value = "check", extra = "$route&$key&$mustLogin")
