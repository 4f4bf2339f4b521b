// Stand-in for Umeng Push's message (com.umeng.message.entity.UMessage): the fields the app reads.
package com.umeng.message.entity

class UMessage(
    var title: String? = null,
    var text: String? = null,
    var extra: Map<String, String> = emptyMap(),
    var display_type: String = DISPLAY_TYPE_NOTIFICATION
) {
    companion object {
        const val DISPLAY_TYPE_NOTIFICATION = "notification"
        const val DISPLAY_TYPE_CUSTOM = "custom"
    }
}
