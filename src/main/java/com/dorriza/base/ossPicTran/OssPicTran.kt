/*
 * Shared builder: add appends each step's segment to params in call order. toString assembles the
 * URL and then clears params and format, so two builds must not interleave.
 */
package com.dorriza.base.ossPicTran

object OssPicTran {
    lateinit var style: String
    lateinit var sourceUrl: String
    private var format:Format? = null
    private var params: String = ""

    fun add(make: OssMake): OssPicTran {
        // Circle or Corners queue at most one png Format, and toString appends it after all
        // params.
        if(make is Circle || make is Corners ){
            if(format == null){
                //只有圆角处理的才会自动添加格式
                format = Format()
            }
        }
        params += make.toUrlSegment()
        return this
    }

    fun addAll(makes:List<OssMake>):OssPicTran{
        makes.forEach {
            add(it)
        }
        return this
    }

    override fun toString(): String {
        // A sourceUrl that already contains x-oss-process is returned as is, and any queued steps
        // are dropped.
        val finalUrl = if (sourceUrl.contains("?x-oss-process=")) {
            sourceUrl
        } else {
            "$sourceUrl?x-oss-process=$style$params${format?.toUrlSegment()?:""}"
        }
        // Params and format are cleared after each build, so a later URL starts clean.
        params = ""
        format = null
        return finalUrl
    }


}
