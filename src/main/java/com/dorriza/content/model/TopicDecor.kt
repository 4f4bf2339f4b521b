package com.dorriza.content.model

/***
 * 话题 装饰头
 */
class TopicDecor {

    /**
     * Null until a topic is assigned to this header.
     */
    var topic: Topic? = null

}
