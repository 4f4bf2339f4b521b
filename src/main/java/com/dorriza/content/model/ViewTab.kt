/*
 * Tab model whose type string picks one of three Display modes.
 */
package com.dorriza.content.model

import com.dorriza.content.model.enumType.Display
import com.dorriza.ui.model.TabBaseModel

class ViewTab : TabBaseModel() {

    /**
     * long_video, article; anything else shows as circle
     */
    var type: String = ""

    /**
     * Compares type against the enum constant names exactly and case-sensitively. For example,
     * "article" gives Display.article, while "Article" or any other value falls back to
     * Display.circle.
     */
    fun getDisplay(): Display {
        return if (type == Display.long_video.name) {
            Display.long_video
        } else if (type == Display.article.name) {
            Display.article
        } else {
            Display.circle
        }
    }

}
