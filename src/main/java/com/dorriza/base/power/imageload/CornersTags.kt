/*
 * Carries a corner radius that GlideImageEngine applies as RoundedCorners.
 */
package com.dorriza.base.power.imageload

class CornersTags(val radius: Int) : ParamsTags
