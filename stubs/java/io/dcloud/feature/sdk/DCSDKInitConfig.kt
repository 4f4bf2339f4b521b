// Stand-in for the DCloud UniMP SDK's init configuration (io.dcloud.feature.sdk.DCSDKInitConfig):
// holds the values the host sets through its builder; called members only.
package io.dcloud.feature.sdk

class DCSDKInitConfig private constructor(builder: Builder) {
    val isCapsule = builder.capsule
    val isNJS = builder.njs
    val menuDefFontSize = builder.menuDefFontSize
    val menuDefFontColor = builder.menuDefFontColor
    val menuDefFontWeight = builder.menuDefFontWeight
    val isEnableBackground = builder.enableBackground

    class Builder {
        internal var capsule = true
        internal var njs = false
        internal var menuDefFontSize: String? = null
        internal var menuDefFontColor: String? = null
        internal var menuDefFontWeight: String? = null
        internal var enableBackground = false

        fun setCapsule(capsule: Boolean) = apply { this.capsule = capsule }
        fun setNJS(njs: Boolean) = apply { this.njs = njs }
        fun setMenuDefFontSize(size: String) = apply { menuDefFontSize = size }
        fun setMenuDefFontColor(color: String) = apply { menuDefFontColor = color }
        fun setMenuDefFontWeight(weight: String) = apply { menuDefFontWeight = weight }
        fun setEnableBackground(enable: Boolean) = apply { enableBackground = enable }
        fun build() = DCSDKInitConfig(this)
    }
}
