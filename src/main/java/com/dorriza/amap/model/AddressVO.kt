/*
 * A list item with a name, a sub-name and coordinates; getAddress copies the name, lat and lng
 * into a parcelable Address and leaves subName out.
 */
package com.dorriza.amap.model

class AddressVO{
    var name:String = ""

    var subName = ""
    /**
     * 纬度
     */
    var lat:Double = -200.0

    /**
     * 经度
     */
    var lng:Double = 0.0

    fun getAddress():Address{
        return Address().apply {
            this.name = this@AddressVO.name
            this.lat = this@AddressVO.lat
            this.lng = this@AddressVO.lng
        }
    }
}
