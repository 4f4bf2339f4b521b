/*
 * Page or screen locations, parsed from constant names with home as the fallback.
 */
package com.dorriza.content.model.enumType

enum class Location {
    home,
    mine,
    article,
    discover,
    circle,
    messsage,
    dynamic,
    search,
    topic,
    view;//浏览历史

    companion object {
        /**
         * view is not matched, so "view" returns home, just as null or any unknown name does.
         */
        fun getType(name: String?): Location {
            return when (name) {
                home.name -> home
                mine.name -> mine
                article.name -> article
                discover.name -> discover
                circle.name -> circle
                messsage.name -> messsage
                dynamic.name -> dynamic
                search.name -> search
                topic.name -> topic
                else -> home
            }
        }
    }

}
