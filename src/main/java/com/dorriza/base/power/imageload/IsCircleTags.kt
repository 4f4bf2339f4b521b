/*
 * Singleton tag that makes GlideImageEngine.applyTags apply circleCrop.
 */
package com.dorriza.base.power.imageload

object IsCircleTags : ParamsTags
