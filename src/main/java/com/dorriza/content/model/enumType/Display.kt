/*
 * Display styles; getType matches exact names and sends any unknown string to article, so it never
 * returns null.
 */
package com.dorriza.content.model.enumType

enum class Display {
    circle,
    article,
    short_video,
    long_video;

    companion object{
        fun getType(name: String):Display{
            return when (name) {
                circle.name -> circle
                short_video.name -> short_video
                long_video.name -> long_video
                else -> article
            }
        }
    }

}
