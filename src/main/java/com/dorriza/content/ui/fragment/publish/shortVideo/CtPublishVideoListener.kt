/*
 * Subclasses upload the video at path and report a string through callback.
 */
package com.dorriza.content.ui.fragment.publish.shortVideo

abstract class CtPublishVideoListener {


    abstract fun uploadVideo(path:String, callback:(String) -> Unit)



}
