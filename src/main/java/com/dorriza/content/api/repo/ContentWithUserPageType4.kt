/*
 * Captures the generic type PageResultImpl<ContentPO> through Gson's TypeToken for runtime use.
 */
package com.dorriza.content.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.content.model.modelPO.ContentPO

class ContentWithUserPageType4 : TypeToken<PageResultImpl<ContentPO>>()
