/*
 * A Gson TypeToken subclass that preserves the generic type PageResultImpl<ContentPO> at runtime.
 */
package com.dorriza.content.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.content.model.modelPO.ContentPO

class UserPageResultType: TypeToken<PageResultImpl<ContentPO>>() {
}
