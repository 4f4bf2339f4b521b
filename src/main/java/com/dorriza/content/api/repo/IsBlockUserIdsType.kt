package com.dorriza.content.api.repo

import com.google.gson.reflect.TypeToken

/**
 * 被拉黑用户id列表的类型
 */
class IsBlockUserIdsType : TypeToken<List<Long>>()
