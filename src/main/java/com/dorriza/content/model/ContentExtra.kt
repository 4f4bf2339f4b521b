/*
 * Holds optional title and target type/path details for a content item.
 */
package com.dorriza.content.model

import com.dorriza.base.model.BaseModel

class ContentExtra(): BaseModel() {
    var title: String? = null
    var targetType: String? = null
    var targetPath: String? = null
}
