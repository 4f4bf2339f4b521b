/*
 * Subclassing TypeToken keeps the PageResultImpl<ContentPO> type argument readable at runtime for
 * Gson.
 */
package com.dorriza.content.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.content.model.modelPO.ContentPO

class ContentRepoGetFollowListPageCache1 : TypeToken<PageResultImpl<ContentPO>>()
