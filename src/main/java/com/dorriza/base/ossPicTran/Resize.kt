/*
 * Builds "/resize" followed by the mode, w, h, l, s, color, p and limit pieces, leaving out any
 * that are unset. Sizes are clamped to 1..4096 and percent to 1..1000, and a percent of 0 means no
 * p piece.
 */
package com.dorriza.base.ossPicTran

class Resize(
    var model: Model = Lfit(),
    var width:Int? = null,
    var height:Int? = null,
    var longEdge: Int? = null,
    var shortEdge: Int? = null,
    limit:Int = 1,
    color:String ="FFFFFF",
    percent: Int = 0):OssMake{

    //limit 参数
    private val limit:String = ",limit_$limit"
    //指定缩放的填充色，仅在模式为Pad时有效
    private val color:String = if(model is Pad) ",color_$color" else ""// Default: White (FFFFFF)
    //仅指定宽/高/长边/短边的百分比
    private val percent:String = if(percent == 0) "" else ",p_${
        when {
            percent < 1 -> 1
            percent > 1000 -> 1000
            else -> percent
        }
    }"



    fun clamp(i:Int):Int{
        // Values 1..4095 pass through, anything below becomes 1, and anything above becomes 4096,
        // so 5000 gives 4096.
        return if(i in 1..4095) i else if (i < 1) 1 else 4096
    }

    override fun toUrlSegment(): String {
        var w = ""
        width?.let {
            w = ",w_${clamp(it)}"
        }
        var h = ""
        height?.let {
            h = ",h_${clamp(it)}"
        }
        // The model is replaced with Fill permanently. color was fixed at construction, so a Pad
        // given both sizes keeps its color piece but renders m_fill.
        if(w.isNotEmpty() && h.isNotEmpty()){
            //只有在宽和高都存在的情况下才会使用fill配置
            model = Fill()
        }
        var le = ""
        longEdge?.let {
            le = ",l_${clamp(it)}"
        }
        var se = ""
        shortEdge?.let {
            se = ",s_${clamp(it)}"
        }
        return "/resize${model.toUrlSegment()}${w}${h}${le}${se}${color}${percent}${limit}"
    }
}
