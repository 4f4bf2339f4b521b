package com.dorriza.content.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.content.model.modelPO.ContentPO

/**
 * 访问历史分页缓存的类型
 */
class ViewPageResultType : TypeToken<PageResultImpl<ContentPO>>()
