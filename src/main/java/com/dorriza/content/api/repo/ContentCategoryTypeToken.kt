/*
 * Gson type token that captures List<ContentCategory> so the element type is kept at runtime.
 */
package com.dorriza.content.api.repo

import com.google.gson.reflect.TypeToken
import com.dorriza.content.model.ContentCategory

class ContentCategoryTypeToken : TypeToken<List<ContentCategory>>() {

}
