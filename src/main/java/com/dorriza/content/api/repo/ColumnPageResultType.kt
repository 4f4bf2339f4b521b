/*
 * A Gson TypeToken subclass that captures the full generic type PageResultImpl<ContentPO>, which
 * erasure would otherwise hide.
 */
package com.dorriza.content.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.content.model.modelPO.ContentPO

class ColumnPageResultType: TypeToken<PageResultImpl<ContentPO>>() {
}
