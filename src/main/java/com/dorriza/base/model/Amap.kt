/*
 * A plain holder whose fields start at 0.0 and an empty name until set.
 */
package com.dorriza.base.model

/**
 * A map point handed from a web page to the app: coordinates and the place name.
 */
class Amap {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var targetName: String = ""
}
