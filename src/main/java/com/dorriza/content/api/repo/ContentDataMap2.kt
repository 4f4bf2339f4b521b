package com.dorriza.content.api.repo

import com.dorriza.content.model.Content
import com.dorriza.content.model.modelPO.ContentPO

/**
 * Mapping function from ContentPO to Content that calls toContent within the scope of ContentRepo.
 */
object ContentDataMap2 : Function1<ContentPO, Content> {
    override fun invoke(p1: ContentPO): Content {
        return with(ContentRepo) { p1.toContent() }
    }
}
