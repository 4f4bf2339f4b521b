package com.dorriza.content.model.enumType

/**
 * Names where a comment box is shown; no lookup maps a string to these.
 */
enum class CommentLocation {
    shortVideo,//短视频
    longVideo,//长视频
    article,//文章
    image_text,//图文
    commentList,//评论
    reply//评论回复

}
