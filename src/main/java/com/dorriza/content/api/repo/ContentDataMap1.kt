/*
 * Maps a ContentPO to a Content using the toContent extension, resolved inside the ContentRepo
 * object's scope.
 */
package com.dorriza.content.api.repo

import com.dorriza.content.model.Content
import com.dorriza.content.model.modelPO.ContentPO

object ContentDataMap1 : Function1<ContentPO, Content> {
        override fun invoke(p1: ContentPO): Content {
            return with(ContentRepo) { p1.toContent() }
        }
    }
