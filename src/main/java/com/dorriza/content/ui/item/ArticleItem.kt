/*
 * Common base type for article-style rows that render Content in paged lists.
 */
package com.dorriza.content.ui.item

import com.dorriza.content.model.Content
import com.dorriza.ui.fragment.page.PageItem

abstract class ArticleItem : PageItem<Content>()
