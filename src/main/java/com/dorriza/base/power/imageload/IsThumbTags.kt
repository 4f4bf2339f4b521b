/*
 * Singleton tag selecting GCsImageTrans thumbnail paths and a 10% Glide thumbnail.
 */
package com.dorriza.base.power.imageload

object IsThumbTags : ParamsTags
