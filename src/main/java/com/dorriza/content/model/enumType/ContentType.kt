/*
 * Content kinds with display labels, plus helpers that parse one name, join several names with
 * commas, and test whether a joined string holds only card kinds.
 */
package com.dorriza.content.model.enumType

enum class ContentType(val desc:String) {
    all("所有"),
    article("文章"),
    image_text("图文"),
    long_video("长视频"),
    short_video("短视频"),
    comment("评论"),
    ;

    companion object{
        /**
         * comment, "all" itself, null and unknown names all fall through to all.
         */
        fun getType(name: String?):ContentType{
            return when (name) {
                article.name -> article
                image_text.name -> image_text
                long_video.name -> long_video
                short_video.name -> short_video
                else -> all
            }
        }

        /**
         * A comma goes before every name but the first, so (article, short_video) gives
         * "article,short_video" and no arguments give an empty string.
         */
        fun getTypes(vararg contentType: ContentType): String {
            val buffer = StringBuffer()
            contentType.forEach { type ->
                if (buffer.isNotEmpty()) {
                    buffer.append(",")
                }
                buffer.append(type.name)
            }
            return buffer.toString()
        }

        fun isCard(contentTypes: String): Boolean {
            // Only an exact match counts: "short_video,image_text" is a card string, but one with
            // a space or a repeated name is not.
            return contentTypes == short_video.name || contentTypes == image_text.name || contentTypes == "${short_video.name},${image_text.name}" || contentTypes == "${image_text.name},${short_video.name}"
        }
    }
}
