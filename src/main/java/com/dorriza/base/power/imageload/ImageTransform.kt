/*
 * matches tests a URL string; transform returns a rewritten ImageUrl.
 */
package com.dorriza.base.power.imageload

interface ImageTransform {

    fun matches(url: String): Boolean

    fun transform(url: ImageUrl): ImageUrl

}
