/*
 * Supplies the document-picker MIME filter array, matching any image type.
 */
package com.dorriza.ui.pictureSelect

object MimeType {

    fun imageMimeTypes(): Array<String> {
        return arrayOf("image/*")
    }
}
