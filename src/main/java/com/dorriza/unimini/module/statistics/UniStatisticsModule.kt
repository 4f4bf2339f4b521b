/*
 * Forwards statistics calls from uni-app script as Bundles to the module's sendEvent, each tagged
 * with its own event code. Page start, page end and custom events each pass their arguments under
 * fixed keys. The custom-event attribute map is flattened into a JSON string by the private toJson
 * extension. These methods are annotated with uiThread = false.
 */
package com.dorriza.unimini.module.statistics

import androidx.core.os.bundleOf
import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.module.JBUniModule
import io.dcloud.feature.uniapp.annotation.UniJSMethod

class UniStatisticsModule : JBUniModule() {

    /**
     * 上传事件
     */
    @UniJSMethod(uiThread = false)
    fun onEvent(
        eventId: String,
        label: String,
        acc: Int,
        attributes: Map<String, String?>?
    ) {

        // Attributes travel as a JSON string under "attr". A null map still yields an empty
        // object, so "{}" is sent rather than null.
        sendEvent(13, bundleOf(
            "eventId" to eventId,
            "label" to label,
            "acc" to acc,
            "attr" to attributes.toJson().toString(),
        ))
    }

    /**
     * 上传页面展现时长等
     */
    @UniJSMethod(uiThread = false)
    fun onPageEnd(pageName: String) {

        sendEvent(12, bundleOf(
            "name" to pageName
        ))
    }

    @UniJSMethod(uiThread = false)
    fun onPageStart(pageName: String) {

        sendEvent(11, bundleOf(
            "name" to pageName
        ))
    }

    @UniJSMethod(uiThread = false)
    fun onEventDuration(
        eventId: String,
        label: String,
        milliseconds: Long,
        attributes: Map<String, String?>?
    ) {
    }

    @UniJSMethod(uiThread = false)
    fun onEventEnd(eventId: String, label: String, attributes: Map<String, String?>?) {
    }

    @UniJSMethod(uiThread = false)
    fun onEventStart(eventId: String, label: String) {
    }

    /**
     * Copies each entry into a fastjson JSONObject, keeping null values as they are; a null
     * receiver returns an empty object.
     */
    private fun Map<String, String?>?.toJson(): JSONObject {
        val json = JSONObject()
        if (this != null) {
            for (entry in this.entries) {
                json[entry.key] = entry.value
            }
        }
        return json
    }
}
