/*
 * Tab model with no fields beyond TabBaseModel, giving topic tabs their own type.
 */
package com.dorriza.content.model

import com.dorriza.ui.model.TabBaseModel

class TopicTab : TabBaseModel() {

}
